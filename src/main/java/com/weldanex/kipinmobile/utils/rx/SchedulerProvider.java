package com.weldanex.kipinmobile.utils.rx;

import io.reactivex.Scheduler;

/**
 * Schedulers the presenters subscribe and observe on.
 */
public interface SchedulerProvider {

    Scheduler ui();

    Scheduler computation();

    Scheduler io();
}
