/*
 * Runs the profile screen's logout and user-loading requests through DataManager and reports the
 * results to the attached view. Each subscription is added to the CompositeDisposable received at
 * construction. The subscription request needs no data and only calls back the view.
 */
package com.weldanex.kipinmobile.ui.home.profile;

import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.ui.base.BasePresenter;
import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.HashMap;

import javax.inject.Inject;

/**
 * Shows the stored member, logs out, and leads from the subscription button back to the
 * categories.
 */
public class ProfilePresenter<V extends ProfileMvpView> extends BasePresenter<V>
        implements ProfileMvpPresenter<V> {

    @Inject
    public ProfilePresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                            CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void doLogout() {
        // Logout runs on the io scheduler and reports on the ui scheduler. onLogout is called with
        // whatever Boolean setLogout emits, and a failure sends its message to onError.
        getCompositeDisposable().add(getDataManager().setLogout()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean loggedOut) throws Exception {
                        getMvpView().onLogout();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void doSetProfile() {
        // No schedulers are set here, so the user map arrives on whichever thread getUser emits
        // on.
        getCompositeDisposable().add(getDataManager().getUser()
                .subscribe(new Consumer<HashMap<String, String>>() {
                    @Override
                    public void accept(HashMap<String, String> user) throws Exception {
                        getMvpView().onSetProfile(user);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed user load is only printed, and the view gets no callback.
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public void doUnsubscribe() {
        // Nothing is loaded or stored; the request goes straight back to the view.
        getMvpView().onUnsubscribe();
    }
}
