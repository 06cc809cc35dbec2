/*
 * Drives the download dialog. Each check asks DataManager whether the item is already stored, then
 * either shows EXISTS or moves the view to the next step. Books go on to onCheckingDownload with
 * the user map, videos to getVideoAvailableRes, and tryouts to onCheckPaketSoal; getPaketSoal
 * fetches one package, and savePaketSoal builds and seeds it locally. Every request subscribes on
 * the io scheduler, reports on the ui scheduler, is added to the CompositeDisposable and uses
 * onFailure for errors.
 */
package com.weldanex.kipinmobile.ui.online.downloaddialog;

import com.androidnetworking.error.ANError;
import com.weldanex.kipinmobile.data.AppDataManager;
import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.data.db.model.TryoutQuiz;
import com.weldanex.kipinmobile.data.net.model.KpTryoutResponse;
import com.weldanex.kipinmobile.data.net.model.KpBookResponse;
import com.weldanex.kipinmobile.data.net.model.KpVideoResponse;
import com.weldanex.kipinmobile.models.DisplayableItem;
import com.weldanex.kipinmobile.ui.base.BasePresenter;
import com.weldanex.kipinmobile.utils.CommonUtils;
import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import javax.inject.Inject;

/**
 * Checks whether an item is already stored, then leads the dialog to its download: a book
 * directly, a video through its resolutions, a tryout package by fetching and storing it whole.
 */
public class YesNoPresenter<V extends YesNoMvpView> extends BasePresenter<V>
        implements YesNoMvpPresenter<V> {

    /**
     * Message that all three existence checks pass to onItemExists.
     */
    private static final String EXISTS = "Item sudah ada";

    @Inject
    public YesNoPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                          CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    /**
     * Error path shared by every request: it hides the loading indicator, sends ANError failures
     * to the base presenter's API handling, and shows the message of any other error.
     */
    private final Consumer<Throwable> onFailure = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            getMvpView().hideLoading();
            if (throwable instanceof ANError) {
                handleApiError((ANError) throwable);
            } else {
                getMvpView().onError(throwable.getMessage());
            }
        }
    };

    @Override
    public void isBookExists(final KpBookResponse.BookOnline singleBookResponse) {
        // Books are matched by file name, so any stored book with the same filename counts as
        // present.
        getCompositeDisposable().add(getDataManager().isBookExists(singleBookResponse.getFilename())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean exists) throws Exception {
                        if (exists) {
                            getMvpView().onItemExists(EXISTS);
                        } else {
                            getMvpView().onCheckingDownload(singleBookResponse, getDataManager().getUserMap());
                        }
                    }
                }, onFailure));
    }

    @Override
    public void isTryoutExists(final KpTryoutResponse.TryoutOnline tryoutOnline) {
        // Tryouts are matched by id instead of by file name.
        getCompositeDisposable().add(getDataManager().isQuizExists(tryoutOnline.getId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean exists) throws Exception {
                        if (exists) {
                            getMvpView().onItemExists(EXISTS);
                        } else {
                            getMvpView().onCheckPaketSoal(tryoutOnline);
                        }
                    }
                }, onFailure));
    }

    @Override
    public void isVideoExists(final KpVideoResponse.KpVideo videoOnline) {
        // Videos are matched by file name, as books are.
        getCompositeDisposable().add(getDataManager().isVideoExist(videoOnline.getFilename())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean exists) throws Exception {
                        if (exists) {
                            getMvpView().onItemExists(EXISTS);
                        } else {
                            // A video that is not yet stored goes straight into the resolution
                            // request, with no step back through the view.
                            getVideoAvailableRes(videoOnline, 0);
                        }
                    }
                }, onFailure));
    }

    /**
     * Asks the server for a download link of the item; query is the argument the server takes.
     */
    @Override
    public void isDownloadAllowed(final DisplayableItem item, String filename, String query) {
        getMvpView().showLoading(true);
        // Sends the query together with AppDataManager.OVERRIDE_TOKEN. The response's getVideoLink
        // value goes to onDownloadNotAllowed when the response flags an error, and otherwise to
        // onDownloadAllowed together with the item and the user map.
        getCompositeDisposable().add(getDataManager().getVideoLink(query, AppDataManager.OVERRIDE_TOKEN)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<KpVideoResponse.KpVideoLink>() {
                    @Override
                    public void accept(KpVideoResponse.KpVideoLink link) throws Exception {
                        getMvpView().hideLoading();
                        if (link.isError()) {
                            getMvpView().onDownloadNotAllowed(link.getVideoLink());
                        } else {
                            getMvpView().onDownloadAllowed(item, getDataManager().getUserMap(), link.getVideoLink());
                        }
                    }
                }, onFailure));
    }

    @Override
    public void getVideoAvailableRes(final KpVideoResponse.KpVideo videoOnline, int action) {
        getMvpView().showLoading(true);
        // Resolutions are requested by video id. An error response shows the some_error string;
        // otherwise the view receives the video, its resolutions and the user map.
        getCompositeDisposable().add(getDataManager().getAvailableVideoRes(videoOnline.getId())
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<KpVideoResponse.KpVideoRes>() {
                    @Override
                    public void accept(KpVideoResponse.KpVideoRes res) throws Exception {
                        getMvpView().hideLoading();
                        if (res.isError()) {
                            getMvpView().onError(com.weldanex.kipinmobile.R.string.some_error);
                        } else {
                            getMvpView().onShowVideoRes(videoOnline, res, getDataManager().getUserMap());
                        }
                    }
                }, onFailure));
    }

    @Override
    public void getPaketSoal(KpTryoutResponse.TryoutOnline tryoutOnline) {
        getMvpView().showLoading(true);
        // Fetches the single package by id with the override token; a successful response is saved
        // at once, with no further step from the view.
        getCompositeDisposable().add(getDataManager().getPaketSingle(tryoutOnline.getId(), AppDataManager.OVERRIDE_TOKEN)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<KpTryoutResponse.KpPaketSoalSingle>() {
                    @Override
                    public void accept(KpTryoutResponse.KpPaketSoalSingle paketSoalSingle) throws Exception {
                        getMvpView().hideLoading();
                        if (paketSoalSingle.isError()) {
                            getMvpView().onError(com.weldanex.kipinmobile.R.string.some_error);
                        } else {
                            // hideLoading has just run, and savePaketSoal shows the indicator
                            // again for the save.
                            savePaketSoal(paketSoalSingle);
                        }
                    }
                }, onFailure));
    }

    @Override
    public void savePaketSoal(KpTryoutResponse.KpPaketSoalSingle paketSoalSingle) {
        getMvpView().showLoading(true);
        // buildQuizEntity produces an Observable of TryoutQuiz; concatMap seeds each emitted quiz
        // in order, starting the next only after the previous one finishes.
        getCompositeDisposable().add(CommonUtils.buildQuizEntity(paketSoalSingle)
                .concatMap(new Function<TryoutQuiz, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(TryoutQuiz quiz) throws Exception {
                        return getDataManager().seedTryout(quiz);
                    }
                })
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean saved) throws Exception {
                        // The success message appears for whatever Boolean seedTryout emits, once
                        // per emission.
                        getMvpView().hideLoading();
                        getMvpView().showMessage("Paket soal tersimpan");
                    }
                }, onFailure));
    }
}
