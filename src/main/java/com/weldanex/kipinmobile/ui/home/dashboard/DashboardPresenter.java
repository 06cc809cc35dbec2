/*
 * Dashboard presenter with no behaviour of its own: it passes its injected data manager,
 * schedulers and subscription set to BasePresenter, which owns attaching, detaching and disposal.
 */
package com.weldanex.kipinmobile.ui.home.dashboard;

import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.ui.base.BasePresenter;
import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class DashboardPresenter<V extends DashboardMvpView> extends BasePresenter<V>
        implements DashboardMvpPresenter<V> {

    @Inject
    public DashboardPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                              CompositeDisposable compositeDisposable) {
        // Each presenter must get its own CompositeDisposable, because onDetach disposes the set
        // it holds.
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
