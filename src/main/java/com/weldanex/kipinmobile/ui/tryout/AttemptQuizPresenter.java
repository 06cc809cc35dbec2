/*
 * Loads quiz data and options from the data manager, stores finished results, and passes outcomes
 * back to the attached view. Each load runs its query on the computation scheduler and delivers on
 * the UI scheduler, so the view's callbacks run on the main thread. Every subscription is added to
 * the shared composite disposable. Load errors reach the view's onError with the throwable's
 * message; save errors are only printed.
 */
package com.weldanex.kipinmobile.ui.tryout;

import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.data.db.model.TryoutOption;
import com.weldanex.kipinmobile.data.db.model.TryoutQuiz;
import com.weldanex.kipinmobile.data.db.model.TryoutResult;
import com.weldanex.kipinmobile.ui.base.BasePresenter;
import com.weldanex.kipinmobile.utils.AppLog;
import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.List;

import javax.inject.Inject;

public class AttemptQuizPresenter<V extends AttemptQuizMvpView>
        extends BasePresenter<V>
        implements AttemptQuizMvpPresenter<V>{

    private static final String TAG="AttemptDialogPresenter";

    @Inject
    public AttemptQuizPresenter(DataManager dataManager,
                                SchedulerProvider schedulerProvider,
                                CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void loadQuestion(long id) {
        // The loading indicator goes up before subscribing, and both the success and the error
        // path take it down, so it never stays up once the query ends.
        getMvpView().showLoading();
        getCompositeDisposable().add(getDataManager()
                .getQuiz(id)
                .subscribeOn(getSchedulerProvider().computation())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<TryoutQuiz>() {
                    @Override public void accept(TryoutQuiz result) throws Exception {
                        getMvpView().hideLoading();
                        getMvpView().populateData(result);
                    }
                },new Consumer<Throwable>() {
                    @Override public void accept(Throwable throwable) throws Exception {
                        getMvpView().hideLoading();
                        getMvpView().onError(throwable.getMessage());
                        throwable.printStackTrace();
                    }
                }));

    }

    @Override
    public void saveResult(TryoutResult result) {
        // Unlike the loaders, no schedulers are applied, so the insert runs on the subscribing
        // thread unless the source returned by DataManager sets its own. Attempt finishes right
        // after calling this, so the callbacks only log and never touch the view.
        getCompositeDisposable().add(getDataManager()
                .insertResult(result)
                .subscribe(new Consumer<Long>() {
                    @Override public void accept(Long aLong) throws Exception {
                        AppLog.w(TAG,"saving success "+ aLong);
                    }
                },new Consumer<Throwable>() {
                    @Override public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                    }
                }));
    }

    @Override
    public void loadOptions(long id) {
        // Works like loadQuestion but shows no loading indicator; the list goes to
        // populateOptions.
        getCompositeDisposable().add(getDataManager()
                .getOptions(id)
                .subscribeOn(getSchedulerProvider().computation())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<List<TryoutOption>>() {
                    @Override public void accept(List<TryoutOption> tryoutOptions) throws Exception {
                        AppLog.w(TAG,"ooption size "+ tryoutOptions.size());
                        getMvpView().populateOptions(tryoutOptions);
                    }
                },new Consumer<Throwable>() {
                    @Override public void accept(Throwable throwable) throws Exception {
                        getMvpView().onError(throwable.getMessage());
                        throwable.printStackTrace();
                    }
                }));
    }
}
