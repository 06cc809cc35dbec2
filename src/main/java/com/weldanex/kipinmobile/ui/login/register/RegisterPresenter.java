/*
 * Drives the register and verify-code screens: each action shows the view's loading state, runs a
 * DataManager call on the io scheduler, and hands the result to the attached view on the ui
 * scheduler. A successful registration stores the entered phone with setTemporaryPhone before
 * telling the view. Verification first reads the user map from getUser, then sends the code with
 * either its "phone_login" value or the phone the caller passed in. Every subscription goes into
 * the CompositeDisposable held by BasePresenter. Failures of type ANError go to handleApiError,
 * and any other throwable only ends the loading state.
 */
package com.weldanex.kipinmobile.ui.login.register;

import com.androidnetworking.error.ANError;
import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.data.net.model.KpAuthResponse;
import com.weldanex.kipinmobile.ui.base.BasePresenter;
import com.weldanex.kipinmobile.utils.AppLog;
import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.HashMap;

import javax.inject.Inject;

public class RegisterPresenter <V extends RegisterMvpView> extends BasePresenter<V>
        implements RegisterMvpPresenter<V> {

    private static final String TAG = RegisterPresenter.class.getSimpleName();

    /**
     * Dagger builds this presenter; the three dependencies are handed to BasePresenter, which the
     * getters below read from.
     */
    @Inject
    public RegisterPresenter(DataManager dataManager,
                             SchedulerProvider schedulerProvider,
                             CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * All eight fields go to DataManager.register as given, with no checks in this method.
     */
    @Override
    public void doRegisterGratika(String fullname, String email, String bod, String password, int gender, String phone, String passwordConfirm, String refCode) {
        // Loading is shown before the request, and both the result and the error callback call
        // hideLoading, so the indicator ends on either path.
        getMvpView().showLoading(true);
        getCompositeDisposable().add(getDataManager().register(fullname,
                email, bod, password, gender, phone, passwordConfirm, refCode)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<KpAuthResponse.SimpleResponse>() {
                    @Override
                    public void accept(KpAuthResponse.SimpleResponse response) throws Exception {
                        getMvpView().hideLoading();
                        AppLog.w(TAG, "message " + response.getRespond());
                        // Only a response without the error flag saves the phone and calls
                        // onSuccess with the server text and that phone; an error response calls
                        // onFailed and leaves the stored phone unchanged.
                        if(!response.isError()){
                            getDataManager().setTemporaryPhone(phone);
                            getMvpView().onSuccess(response.getRespond(), phone);
                        } else {
                            getMvpView().onFailed(response.getRespond());
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The stack trace is printed for every failure, but the view hears about
                        // it only through handleApiError, and only for ANError.
                        throwable.printStackTrace();
                        getMvpView().hideLoading();
                        if(throwable instanceof ANError){
                            ANError error = (ANError) throwable;
                            handleApiError(error);
                        }
                    }
                }));
    }

    @Override
    public void doVerify(final String inputPhone, final String code) {
        getMvpView().showLoading(true);
        // Two chained stages: the first turns the user map into a Boolean that is true when
        // "phone_login" is non-empty, and the second picks the phone for verifyCode from it. For
        // example, an empty "phone_login" makes the request use inputPhone.
        getCompositeDisposable().add(getDataManager().getUser().concatMap(new Function<HashMap<String, String>, ObservableSource<Boolean>>() {
            @Override
            public ObservableSource<Boolean> apply(HashMap<String, String> map) throws Exception {
                if(!map.get("phone_login").isEmpty()) //exist value
                    return Observable.just(true);
                else return Observable.just(false); //empty
            }
        }).concatMap(new Function<Boolean, ObservableSource<KpAuthResponse.SimpleResponse>>() {
            @Override
            public ObservableSource<KpAuthResponse.SimpleResponse> apply(Boolean isTemporary) throws Exception {
                if(isTemporary){
                    // The phone is read again from getUserMap rather than from the map the
                    // previous stage received.
                    String phonePersistent = getDataManager().getUserMap().get("phone_login");
                    return getDataManager().verifyCode(phonePersistent, code);
                } else {
                    return  getDataManager().verifyCode(inputPhone, code);
                }
            }
        })
        .subscribeOn(getSchedulerProvider().io())
        .observeOn(getSchedulerProvider().ui())
        .subscribe(new Consumer<KpAuthResponse.SimpleResponse>() {
            @Override
            public void accept(KpAuthResponse.SimpleResponse response) throws Exception {
                getMvpView().hideLoading();
                // The error flag picks onVerifyError or onVerifySuccess; both get the server's
                // text.
                if(response.isError()){
                    getMvpView().onVerifyError(response.getRespond());
                } else {
                    getMvpView().onVerifySuccess(response.getRespond());
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                getMvpView().hideLoading();
                if(throwable instanceof ANError){
                    ANError error = (ANError) throwable;
                    handleApiError(error);
                }
            }
        }));
    }
}
