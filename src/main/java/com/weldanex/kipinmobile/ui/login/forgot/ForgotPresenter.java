/*
 * Sends a forgot-password request through DataManager and routes the reply to the view. The
 * request runs on the io scheduler and is observed on the ui scheduler, and its subscription joins
 * the CompositeDisposable held by BasePresenter. A reply hides loading and goes to onResetFailed
 * or onResetSuccess by its error flag; a stream error hides loading and passes ANError instances
 * to handleApiError.
 */
package com.weldanex.kipinmobile.ui.login.forgot;

import com.androidnetworking.error.ANError;
import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.data.net.model.KpAuthResponse;
import com.weldanex.kipinmobile.ui.base.BasePresenter;
import com.weldanex.kipinmobile.utils.AppLog;
import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

public class ForgotPresenter<V extends ForgotMvpView> extends BasePresenter<V> implements ForgotMvpPresenter<V> {

    private static final String TAG = ForgotPresenter.class.getSimpleName();

    @Inject
    public ForgotPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void doResetPassword(String email) {

        // Balanced by hideLoading in both the reply consumer and the error consumer.
        getMvpView().showLoading(true);

        getCompositeDisposable().add(getDataManager().forgotPassword(email).subscribeOn(getSchedulerProvider().io()).observeOn(getSchedulerProvider().ui()).subscribe(new Consumer<KpAuthResponse.SimpleResponse>() {
            @Override
            public void accept(KpAuthResponse.SimpleResponse simpleResponse) throws Exception {

                getMvpView().hideLoading();
                AppLog.w(TAG, simpleResponse.getRespond());

                // The error flag in the reply body, not the transport outcome, picks the view
                // callback; both receive the same respond text.
                if (simpleResponse.isError()){
                    getMvpView().onResetFailed(simpleResponse.getRespond());
                }else{
                    getMvpView().onResetSuccess(simpleResponse.getRespond());
                }

            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {

                getMvpView().hideLoading();
                // Throwables of other types only clear the loading indicator and send no message
                // to the view.
                if (throwable instanceof ANError){
                    ANError anError = (ANError) throwable;
                    handleApiError(anError);
                }
            }
        }));

    }
}
