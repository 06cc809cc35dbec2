/*
 * Shared presenter logic: holds the view between onAttach and onDetach, exposes the data manager,
 * schedulers and subscription set to subclasses, and turns API failures into view messages.
 * onDetach disposes every subscription in the set and clears the view, so a presenter is meant for
 * one attach and detach cycle. A 401 answer logs the user out and sends the view back to Login.
 */
package com.weldanex.kipinmobile.ui.base;

import com.androidnetworking.error.ANError;
import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.utils.AppLog;
import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Inject;

/**
 * Holds the data manager, schedulers and the subscriptions of one screen. Detaching disposes
 * every subscription the presenter added.
 */
public class BasePresenter<V extends MvpView> implements MvpPresenter<V> {

    private static final String TAG = "BasePresenter";

    private final DataManager mDataManager;
    private final SchedulerProvider mSchedulerProvider;
    /**
     * After dispose() in onDetach this set disposes anything added later at once, so subscriptions
     * made after detach never run.
     */
    private final CompositeDisposable mCompositeDisposable;

    private V mMvpView;

    @Inject
    public BasePresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                         CompositeDisposable compositeDisposable) {
        this.mDataManager = dataManager;
        this.mSchedulerProvider = schedulerProvider;
        this.mCompositeDisposable = compositeDisposable;
    }

    @Override
    public void onAttach(V mvpView) {
        // Stores the view that getMvpView returns until onDetach clears it.
        mMvpView = mvpView;
    }

    @Override
    public void onDetach() {
        // Disposing before clearing the view stops running streams before the reference they would
        // report to is dropped.
        mCompositeDisposable.dispose();
        mMvpView = null;
    }

    public boolean isViewAttached() {
        return mMvpView != null;
    }

    public V getMvpView() {
        return mMvpView;
    }

    public DataManager getDataManager() {
        return mDataManager;
    }

    public SchedulerProvider getSchedulerProvider() {
        return mSchedulerProvider;
    }

    public CompositeDisposable getCompositeDisposable() {
        return mCompositeDisposable;
    }

    /**
     * A 401 answer ends the session; any other failure shows the server's body or a general error.
     */
    @Override
    public void handleApiError(ANError error) {
        // Logs code and body before the branch so every failure is recorded, including 401.
        AppLog.w(TAG, "api error " + error.getErrorCode() + " " + error.getErrorBody());
        // A 401 is treated as an ended session: the logout is started, then the view opens Login
        // and finishes the screen.
        if (error.getErrorCode() == 401) {
            setUserAsLoggedOut();
            getMvpView().openActivityOnTokenExpire();
            return;
        }
        // The server body is shown word for word when present; a null or empty body falls back to
        // some_error.
        if (error.getErrorBody() != null && !error.getErrorBody().isEmpty()) {
            getMvpView().onError(error.getErrorBody());
        } else {
            getMvpView().onError(R.string.some_error);
        }
    }

    @Override
    public void setUserAsLoggedOut() {
        // Subscribes with no callbacks and adds the subscription to the set, so detaching the
        // presenter cancels a logout still in progress.
        getCompositeDisposable().add(getDataManager().setLogout().subscribe());
    }
}
