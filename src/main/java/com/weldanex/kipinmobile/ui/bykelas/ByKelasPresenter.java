/*
 * Presenter for ByKelas with no behaviour of its own; everything it does comes from BasePresenter.
 */
package com.weldanex.kipinmobile.ui.bykelas;

import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.ui.base.BasePresenter;
import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

public class ByKelasPresenter <V extends ByKelasMvpView> extends BasePresenter<V> implements ByKelasMvpPresenter<V> {

    @Inject
    public ByKelasPresenter(DataManager dataManager,
                           SchedulerProvider schedulerProvider,
                           CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }
}
