/*
 * Sends the credentials through DataManager and, in the same stream, either stores the login or
 * turns a refused response into false. The Boolean that reaches the subscriber on the ui scheduler
 * picks onLoginSuccess or onLoginFailed. Errors go to the base presenter's API handling or to
 * onError.
 */
package com.weldanex.kipinmobile.ui.login;

import com.androidnetworking.error.ANError;
import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.data.net.model.KpAuthResponse;
import com.weldanex.kipinmobile.ui.base.BasePresenter;
import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import javax.inject.Inject;

/**
 * Logs in with the server and stores the member and token; a refused login shows the server's
 * message.
 */
public class LoginPresenter<V extends LoginMvpView> extends BasePresenter<V>
        implements LoginMvpPresenter<V> {

    @Inject
    public LoginPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                          CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void doLogin(String email, String password) {
        getMvpView().showLoading(true);
        // A one-element array lets the concatMap function, which can only capture final variables,
        // pass the server's message to the callback that runs later.
        final String[] message = new String[1];
        // subscribeOn applies to the whole chain, so the network call, the concatMap step and
        // setLogin all run on the io scheduler.
        getCompositeDisposable().add(getDataManager().loginUser(email, password)
                .concatMap(new Function<KpAuthResponse.LoginResponse, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(KpAuthResponse.LoginResponse response) throws Exception {
                        // A response counts as refused when it flags an error or has no respond
                        // object; setLogin is then skipped and false is emitted.
                        if (response.isError() || response.getRespond() == null) {
                            message[0] = response.getMessage();
                            return Observable.just(false);
                        }
                        // The Boolean from setLogin becomes the outcome, so a false from storage
                        // also ends in onLoginFailed.
                        return getDataManager().setLogin(response);
                    }
                })
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean loggedIn) throws Exception {
                        // The loading indicator shown at the start of doLogin is hidden on both
                        // the result path and the error path.
                        getMvpView().hideLoading();
                        if (loggedIn) {
                            getMvpView().onLoginSuccess();
                        } else {
                            getMvpView().onLoginFailed(message[0]);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getMvpView().hideLoading();
                        // ANError failures get the base presenter's API error handling; any other
                        // failure shows its own message.
                        if (throwable instanceof ANError) {
                            handleApiError((ANError) throwable);
                        } else {
                            getMvpView().onError(throwable.getMessage());
                        }
                    }
                }));
    }
}
