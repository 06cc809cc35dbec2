/*
 * Loads and deletes tryout results through the DataManager and turns them into list items for the
 * history view. Both methods show a loading indicator, add their subscription to the shared
 * CompositeDisposable and hide the indicator on both the success and the error path. A successful
 * delete chains back into loadResult, so after a delete the view receives a fresh full list rather
 * than a single removal.
 */
package com.weldanex.kipinmobile.ui.tryout.history;

import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.data.db.model.TryoutResult;
import com.weldanex.kipinmobile.models.DisplayableItem;
import com.weldanex.kipinmobile.models.TryoutResultItem;
import com.weldanex.kipinmobile.ui.base.BasePresenter;
import com.weldanex.kipinmobile.utils.AppLog;
import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TryoutHistoryPresenter<V extends TryoutHistoryMvpView> extends BasePresenter<V> implements TryoutHistoryMvpPresenter<V> {

    private static final String TAG = TryoutHistoryPresenter.class.getSimpleName();

    @Inject
    public TryoutHistoryPresenter(DataManager dataManager, SchedulerProvider schedulerProvider, CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }


    @Override
    public void loadResult() {
        getMvpView().showLoading(true);

        // Keeping the subscription in the composite lets it be disposed together with any others
        // the composite holds.
        getCompositeDisposable().add(
                getDataManager()
                .loadResult()
                .subscribe(new Consumer<List<TryoutResult>>() {
                    @Override
                    public void accept(List<TryoutResult> results) throws Exception {
                        AppLog.w(TAG, "books size " + results.size());
                        getMvpView().hideLoading();
                        // Each TryoutResult is wrapped with its quiz name as the label, keeping
                        // the list order. For example, three results become three items, and zero
                        // results become an empty list that the view swaps for its placeholder.
                        List<DisplayableItem> displayableResults = new ArrayList<>();
                        for (TryoutResult result : results) {
                            displayableResults.add(new TryoutResultItem(result.getQuizName(), result));
                        }
                        // Passing false marks this as a full replacement of the list, not an
                        // append.
                        getMvpView().onLoadResult(displayableResults, false);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        getMvpView().hideLoading();
                        getMvpView().onError(throwable.getMessage());
                    }
                }));


    }

    @Override
    public void deleteResult(TryoutResult result) {
        getMvpView().showLoading(true);
        getCompositeDisposable().add(
                getDataManager()
                        .deleteResult(result)
                        .subscribe(new Consumer<Boolean>() {
                            @Override
                            public void accept(Boolean success) throws Exception {
                                getMvpView().hideLoading();
                                // When success is false, this only hides loading and the list is
                                // not refreshed. When it is true, loadResult shows loading again
                                // and replaces the whole list.
                                if(success){
                                    loadResult();
                                }

                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // Loading is hidden before the error is reported, matching the
                                // order used in the success path.
                                getMvpView().hideLoading();
                                throwable.printStackTrace();
                                getMvpView().onError(throwable.getMessage());
                            }
                        }));
    }

}
