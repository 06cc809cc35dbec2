/*
 * Turns DataManager's reactive queries into home-view updates. Each subscription is added to the
 * CompositeDisposable held by BasePresenter so they can be disposed together, and errors are only
 * printed. isLoggedIn passes each emitted boolean to the attached view's setLoggedIn, so it
 * belongs after onAttach.
 */
package com.weldanex.kipinmobile.ui.home;

import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.ui.base.BasePresenter;
import com.weldanex.kipinmobile.utils.AppLog;
import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

public class HomePresenter<V extends HomeMvpView> extends BasePresenter<V>
        implements HomeMvpPresenter<V> {

    private static final String TAG = HomePresenter.class.getSimpleName();

    @Inject
    public HomePresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void getUserLoggedIn() {
        // Subscribes to the user map, and the success handler does nothing with the emitted data.
        getCompositeDisposable().add(this.getDataManager()
                .getUser()
                .subscribe(new Consumer<HashMap<String, String>>() {
                    @Override
                    public void accept(HashMap<String, String> data) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));

    }

    @Override
    public void isLoggedIn() {
        getCompositeDisposable().add(this.getDataManager()
        .isLoggedIn()
        .subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean loggedIn) throws Exception {
                AppLog.w(TAG, "logged in " + loggedIn);
                // Runs once for each value isLoggedIn emits, and a new subscription is added on
                // every call to this method.
                getMvpView().setLoggedIn(loggedIn);
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                throwable.printStackTrace();
            }
        }));
    }
}
