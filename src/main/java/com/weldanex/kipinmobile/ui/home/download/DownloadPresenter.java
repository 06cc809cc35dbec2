/*
 * Stores a downloaded video or book in the local database unless one with the same identifier is
 * already there, then logs the outcome. Each insert method first asks the DataManager whether the
 * identifier exists and chains the write through concatMap, so the insert starts only after the
 * existence check emits. Each subscription is added to the CompositeDisposable inherited from
 * BasePresenter, so it can be disposed together with the presenter's other work.
 */
package com.weldanex.kipinmobile.ui.home.download;

import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.data.db.model.Book;
import com.weldanex.kipinmobile.data.db.model.VideoOffline;
import com.weldanex.kipinmobile.ui.base.BasePresenter;
import com.weldanex.kipinmobile.utils.AppLog;
import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import javax.inject.Inject;

public class DownloadPresenter<V extends DownloadMvpView> extends BasePresenter<V>
        implements DownloadMvpPresenter<V> {

    private static final String TAG = "DownloadPresenter";

    @Inject
    public DownloadPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                             CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void insertVideo(final VideoOffline video) {
        // Nothing here calls subscribeOn or observeOn, so the chain runs on whatever threads the
        // DataManager observables use.
        getCompositeDisposable().add(getDataManager().isVideoExist(video.getIdentifier())
                .concatMap(new Function<Boolean, ObservableSource<Long>>() {
            @Override
            public ObservableSource<Long> apply(Boolean isExist) throws Exception {
                // When the check emits false the insert runs. When it emits true, no write happens
                // and -1 is emitted as a marker, so the subscriber handles both cases on one path.
                if (!isExist) {
                    return getDataManager().insertVideo(video);
                } else {
                    return Observable.just(-1L);
                }
            }
        }).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long id) throws Exception {
                // An id of 0 or more counts as a stored row. The -1 from the existing-item branch
                // is logged as a failure, so a repeated download of the same video ends here
                // without an exception.
                if (id > -1) {
                    AppLog.w(TAG, "insert video success");
                } else {
                    AppLog.w(TAG, "insert video failed");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // An error from either the existence check or the insert ends the chain here. It
                // is only logged, and the view is not told.
                AppLog.e(TAG, "insert video failed: " + throwable);
            }
        }));
    }

    @Override
    public void insertBook(final Book book) {
        // Follows the same check-then-insert flow as insertVideo, keyed by the book's identifier
        // and checked with isBookExists.
        getCompositeDisposable().add(getDataManager().isBookExists(book.getIdentifier())
                .concatMap(new Function<Boolean, ObservableSource<Long>>() {
            @Override
            public ObservableSource<Long> apply(Boolean isExist) throws Exception {
                if (!isExist) {
                    return getDataManager().insertBook(book);
                } else {
                    return Observable.just(-1L);
                }
            }
        }).subscribe(new Consumer<Long>() {
            @Override
            public void accept(Long id) throws Exception {
                // As with videos, -1 means the book was already stored and nothing was written.
                if (id > -1) {
                    AppLog.w(TAG, "insert book success");
                } else {
                    AppLog.w(TAG, "insert book failed");
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                AppLog.e(TAG, "insert book failed: " + throwable);
            }
        }));
    }
}
