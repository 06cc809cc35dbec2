/*
 * Turns each load or search request from the view into one RxJava call on the DataManager, run on
 * the io scheduler and delivered on the ui scheduler. Every method follows the same path: show the
 * loading indicator, subscribe, then hide the indicator in both the success and the error
 * callback. When a response's isError() is false, its data is copied into a fresh
 * List<DisplayableItem> and handed to onLoadFinished; when it is true, no list is sent. Six of the
 * book loaders first pass each response through getExistingBook via concatMap. Every subscription
 * is added to the CompositeDisposable that the constructor hands to the base presenter.
 */
package com.weldanex.kipinmobile.ui.online;

import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.data.net.model.KpBookResponse;
import com.weldanex.kipinmobile.data.net.model.KpTryoutResponse;
import com.weldanex.kipinmobile.data.net.model.KpVideoResponse;
import com.weldanex.kipinmobile.models.DisplayableItem;
import com.weldanex.kipinmobile.ui.base.BasePresenter;
import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class OnlinePresenter<V extends OnlineMvpView> extends BasePresenter<V>
        implements OnlineMvpPresenter<V> {

    private static final String TAG = "OnlineListPresenter";

    /**
     * The injected dependencies go to BasePresenter. Every method below reads them back through
     * getDataManager, getSchedulerProvider and getCompositeDisposable.
     */
    @Inject
    public OnlinePresenter(DataManager dataManager,
                           SchedulerProvider schedulerProvider,
                           CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }



    /**
     * Loads one page of this book list, swapping the arguments into the data layer's order. For
     * example, onLoadKTSP("a", 3) calls getBook2006Api(3, "a", ...), with the fixed string literal
     * as the third argument.
     */
    @Override
    public void onLoadKTSP(String tipe, int pageNumber) {
        // The indicator is shown before subscribing, so each callback below must hide it; a
        // callback that skipped hideLoading would leave it on screen after the request ended.
        getMvpView().showLoading(true);
        // Adding the Disposable to the shared CompositeDisposable means that disposing that
        // container cancels this request and drops its pending callbacks.
        getCompositeDisposable().add(getDataManager().getBook2006Api(pageNumber, tipe,"override by data manager")
                .concatMap(new Function<KpBookResponse, ObservableSource<KpBookResponse>>() {
                    @Override
                    public ObservableSource<KpBookResponse> apply(KpBookResponse kpBookResponse) throws Exception {
                        return getDataManager().getExistingBook(kpBookResponse);
                    }
                })
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<KpBookResponse>() {
                    // Runs on the scheduler from getSchedulerProvider().ui() because of observeOn.
                    // subscribeOn(io) places the request and the getExistingBook call, which runs
                    // on the emitting thread, on the io scheduler.
                    @Override
                    public void accept(KpBookResponse response) throws Exception {
                        // The indicator is hidden before the isError check, so it clears whether
                        // or not any items are delivered.
                        getMvpView().hideLoading();
                        // An error-flagged response leads to no onLoadFinished call; the view sees
                        // nothing except the hidden indicator.
                        if (!response.isError()) {
                            // A new list per response widens the typed data to
                            // List<DisplayableItem>, which onLoadFinished requires. addAll copies
                            // only references to the items, not the items themselves.
                            List<DisplayableItem> items = new ArrayList<>();
                            items.addAll(response.getData());
                            getMvpView().onLoadFinished(items);
                            // The same list object is emptied right after the call returns, so
                            // onLoadFinished must copy or consume the items before returning. A
                            // view that keeps this reference ends up holding an empty list.
                            items.clear();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Failures only print the stack trace and clear the indicator; the view
                    // receives no error message. RxJava's lambda observer also routes an exception
                    // thrown inside the success consumer, for example from a null getData(), to
                    // this callback.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        getMvpView().hideLoading();
                    }
                }));
    }

    /**
     * Same flow as onLoadKTSP, but without concatMap, so the page from getBook2013Api reaches the
     * view without the getExistingBook step.
     */
    @Override
    public void onLoadK13(String tipe, int pageNumber) {
        getMvpView().showLoading(true);
        getCompositeDisposable().add(getDataManager().getBook2013Api(pageNumber, tipe)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<KpBookResponse>() {
                    @Override
                    public void accept(KpBookResponse response) throws Exception {
                        getMvpView().hideLoading();
                        if (!response.isError()) {
                            List<DisplayableItem> items = new ArrayList<>();
                            items.addAll(response.getData());
                            // This list is also cleared straight after the view call, so the view
                            // must not hold on to it.
                            getMvpView().onLoadFinished(items);
                            items.clear();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        getMvpView().hideLoading();
                    }
                }));
    }

    /**
     * Identical to onLoadK13 apart from the data call getBook2013GuruApi(pageNumber, tipe); it
     * also skips getExistingBook.
     */
    @Override
    public void onLoadK13Guru(String tipe, int pageNumber) {
        getMvpView().showLoading(true);
        getCompositeDisposable().add(getDataManager().getBook2013GuruApi(pageNumber, tipe)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<KpBookResponse>() {
                    @Override
                    public void accept(KpBookResponse response) throws Exception {
                        getMvpView().hideLoading();
                        if (!response.isError()) {
                            List<DisplayableItem> items = new ArrayList<>();
                            items.addAll(response.getData());
                            getMvpView().onLoadFinished(items);
                            items.clear();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Error handling stays local: the stack trace is printed and the indicator
                        // is removed.
                        throwable.printStackTrace();
                        getMvpView().hideLoading();
                    }
                }));
    }

    /**
     * Uses getBook2006SMK and, like onLoadKTSP, routes each page through getExistingBook. Unlike
     * onLoadKTSP, it passes only the page number and the type string.
     */
    @Override
    public void onLoadKTSPSMK(String tipe, int pageNumber) {
        getMvpView().showLoading(true);
        getCompositeDisposable().add(getDataManager().getBook2006SMK(pageNumber, tipe)
                .concatMap(new Function<KpBookResponse, ObservableSource<KpBookResponse>>() {
                    @Override
                    public ObservableSource<KpBookResponse> apply(KpBookResponse kpBookResponse) throws Exception {
                        return getDataManager().getExistingBook(kpBookResponse);
                    }
                })
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<KpBookResponse>() {
                    @Override
                    public void accept(KpBookResponse response) throws Exception {
                        getMvpView().hideLoading();
                        if (!response.isError()) {
                            List<DisplayableItem> items = new ArrayList<>();
                            items.addAll(response.getData());
                            getMvpView().onLoadFinished(items);
                            items.clear();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        getMvpView().hideLoading();
                    }
                }));
    }

    /**
     * Same chain as onLoadKTSPSMK, but calling getBook2006SMA; pageNumber and tipe are forwarded
     * unchanged in the data layer's order.
     */
    @Override
    public void onLoadKTSPSMA(String tipe, int pageNumber) {
        getMvpView().showLoading(true);
        getCompositeDisposable().add(getDataManager().getBook2006SMA(pageNumber, tipe)
                .concatMap(new Function<KpBookResponse, ObservableSource<KpBookResponse>>() {
                    @Override
                    public ObservableSource<KpBookResponse> apply(KpBookResponse kpBookResponse) throws Exception {
                        return getDataManager().getExistingBook(kpBookResponse);
                    }
                })
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<KpBookResponse>() {
                    @Override
                    public void accept(KpBookResponse response) throws Exception {
                        getMvpView().hideLoading();
                        // isError() is read on the object produced by getExistingBook, so that
                        // method decides which flag this check sees.
                        if (!response.isError()) {
                            List<DisplayableItem> items = new ArrayList<>();
                            items.addAll(response.getData());
                            getMvpView().onLoadFinished(items);
                            items.clear();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        getMvpView().hideLoading();
                    }
                }));
    }

    /**
     * Unlike onLoadK13, this loader passes its pages through getExistingBook before they reach the
     * view.
     */
    @Override
    public void onLoadK13SMK(String tipe, int pageNumber) {
        getMvpView().showLoading(true);
        getCompositeDisposable().add(getDataManager().getBook2013SMK(pageNumber, tipe)
                .concatMap(new Function<KpBookResponse, ObservableSource<KpBookResponse>>() {
                    @Override
                    public ObservableSource<KpBookResponse> apply(KpBookResponse kpBookResponse) throws Exception {
                        return getDataManager().getExistingBook(kpBookResponse);
                    }
                })
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<KpBookResponse>() {
                    @Override
                    public void accept(KpBookResponse response) throws Exception {
                        // As in every loader, hideLoading comes first so the indicator never
                        // outlasts the response.
                        getMvpView().hideLoading();
                        if (!response.isError()) {
                            List<DisplayableItem> items = new ArrayList<>();
                            items.addAll(response.getData());
                            getMvpView().onLoadFinished(items);
                            items.clear();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        getMvpView().hideLoading();
                    }
                }));
    }

    @Override
    public void onLoadK13SMA(String tipe, int pageNumber) {
        getMvpView().showLoading(true);
        // subscribeOn appears after concatMap but still applies to the whole upstream, so
        // getBook2013SMA is subscribed on io wherever the operator sits in the chain.
        getCompositeDisposable().add(getDataManager().getBook2013SMA(pageNumber, tipe)
                .concatMap(new Function<KpBookResponse, ObservableSource<KpBookResponse>>() {
                    @Override
                    public ObservableSource<KpBookResponse> apply(KpBookResponse kpBookResponse) throws Exception {
                        return getDataManager().getExistingBook(kpBookResponse);
                    }
                })
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<KpBookResponse>() {
                    @Override
                    public void accept(KpBookResponse response) throws Exception {
                        getMvpView().hideLoading();
                        if (!response.isError()) {
                            List<DisplayableItem> items = new ArrayList<>();
                            items.addAll(response.getData());
                            getMvpView().onLoadFinished(items);
                            // The list handed over is emptied here, once the view call has
                            // returned.
                            items.clear();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        getMvpView().hideLoading();
                    }
                }));
    }

    /**
     * Same path as onLoadK13SMA, calling getBook2013SMAGuru and then getExistingBook for each
     * page.
     */
    @Override
    public void onLoadK13SMAGuru(String tipe, int pageNumber) {
        getMvpView().showLoading(true);
        getCompositeDisposable().add(getDataManager().getBook2013SMAGuru(pageNumber, tipe)
                .concatMap(new Function<KpBookResponse, ObservableSource<KpBookResponse>>() {
                    @Override
                    public ObservableSource<KpBookResponse> apply(KpBookResponse kpBookResponse) throws Exception {
                        // The lookup receives the whole response, not single items, and its
                        // emissions replace that response downstream.
                        return getDataManager().getExistingBook(kpBookResponse);
                    }
                })
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<KpBookResponse>() {
                    @Override
                    public void accept(KpBookResponse response) throws Exception {
                        getMvpView().hideLoading();
                        if (!response.isError()) {
                            List<DisplayableItem> items = new ArrayList<>();
                            items.addAll(response.getData());
                            getMvpView().onLoadFinished(items);
                            items.clear();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        getMvpView().hideLoading();
                    }
                }));
    }

    /**
     * Takes only a page number: getBookKomikApi receives no type string, and there is no
     * getExistingBook step.
     */
    @Override
    public void onLoadKomik(int pageNumber) {

        getMvpView().showLoading(true);
        getCompositeDisposable().add(getDataManager().getBookKomikApi(pageNumber)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<KpBookResponse>() {
                    @Override
                    public void accept(KpBookResponse response) throws Exception {
                        getMvpView().hideLoading();
                        if (!response.isError()) {
                            List<DisplayableItem> items = new ArrayList<>();
                            items.addAll(response.getData());
                            getMvpView().onLoadFinished(items);
                            items.clear();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        getMvpView().hideLoading();
                    }
                }));
    }

    /**
     * Mirrors onLoadKomik against getBookUmumApi, again with the page number as the only filter.
     */
    @Override
    public void onLoadUmum(int pageNumber) {

        getMvpView().showLoading(true);
        getCompositeDisposable().add(getDataManager().getBookUmumApi(pageNumber)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<KpBookResponse>() {
                    @Override
                    public void accept(KpBookResponse response) throws Exception {
                        getMvpView().hideLoading();
                        if (!response.isError()) {
                            List<DisplayableItem> items = new ArrayList<>();
                            items.addAll(response.getData());
                            getMvpView().onLoadFinished(items);
                            items.clear();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        getMvpView().hideLoading();
                    }
                }));
    }

    /**
     * The integer goes first to getPaketPerKelasSoal, followed by tipeUjian. The elements of
     * KpTryoutResponse.getData() must be DisplayableItem subtypes for the addAll below to compile.
     */
    @Override
    public void onLoadTryout(int pageNumber, String tipeUjian) {

        getMvpView().showLoading(true);
        getCompositeDisposable().add(getDataManager().getPaketPerKelasSoal(pageNumber, tipeUjian)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<KpTryoutResponse>() {
                    @Override
                    public void accept(KpTryoutResponse response) throws Exception {
                        getMvpView().hideLoading();
                        if (!response.isError()) {
                            List<DisplayableItem> items = new ArrayList<>();
                            items.addAll(response.getData());
                            getMvpView().onLoadFinished(items);
                            items.clear();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        getMvpView().hideLoading();
                    }
                }));
    }

    /**
     * The mapel string is sent to getVideoApi with the page number, and results arrive as
     * KpVideoResponse.
     */
    @Override
    public void onLoadVideo(String mapel, int pageNumber) {

        getMvpView().showLoading(true);
        getCompositeDisposable().add(getDataManager().getVideoApi(pageNumber, mapel)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<KpVideoResponse>() {
                    @Override
                    public void accept(KpVideoResponse response) throws Exception {
                        getMvpView().hideLoading();
                        if (!response.isError()) {
                            List<DisplayableItem> items = new ArrayList<>();
                            items.addAll(response.getData());
                            getMvpView().onLoadFinished(items);
                            items.clear();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Here the indicator is hidden before the trace is printed; the order has
                        // no other effect.
                        getMvpView().hideLoading();
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * The only method whose error callback reports to the view, through onError with
     * throwable.getMessage(). That message can be null for exceptions created without one.
     */
    @Override
    public void onSearchKTSP(String tipe, int pageNumber) {
        getMvpView().showLoading(true);
        getCompositeDisposable().add(getDataManager().getSearchKTSP(pageNumber, tipe)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<KpBookResponse>() {
                    @Override
                    public void accept(KpBookResponse response) throws Exception {
                        // Both branches hide the indicator, so the outcome matches the other
                        // methods, which call hideLoading once before their check.
                        if (!response.isError()) {
                            getMvpView().hideLoading();
                            if (!response.isError()) {
                                List<DisplayableItem> items = new ArrayList<>();
                                items.addAll(response.getData());
                                getMvpView().onLoadFinished(items);
                                items.clear();
                            }
                        }else{
                            getMvpView().hideLoading();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getMvpView().hideLoading();
                        // The indicator is cleared first, so the view can show its error state
                        // without the spinner still on screen.
                        getMvpView().onError(throwable.getMessage());
                    }
                }));
    }

    /**
     * The string, named query in the interface, is passed to getSearchK13 after the page number.
     * Search methods never use getExistingBook.
     */
    @Override
    public void onSearchK13(String tipe, int pageNumber) {
        getMvpView().showLoading(true);
        getCompositeDisposable().add(getDataManager().getSearchK13(pageNumber, tipe)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<KpBookResponse>() {
                    @Override
                    public void accept(KpBookResponse response) throws Exception {
                        getMvpView().hideLoading();
                        if (!response.isError()) {
                            List<DisplayableItem> items = new ArrayList<>();
                            items.addAll(response.getData());
                            getMvpView().onLoadFinished(items);
                            items.clear();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        getMvpView().hideLoading();
                    }
                }));
    }

    /**
     * The search term travels in the tipe parameter to getSearchKomik; the matches are shown like
     * a normal comic page.
     */
    @Override
    public void onSearchKomik(String tipe, int pageNumber) {

        getMvpView().showLoading(true);
        getCompositeDisposable().add(getDataManager().getSearchKomik(pageNumber, tipe)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<KpBookResponse>() {
                    @Override
                    public void accept(KpBookResponse response) throws Exception {
                        getMvpView().hideLoading();
                        if (!response.isError()) {
                            List<DisplayableItem> items = new ArrayList<>();
                            items.addAll(response.getData());
                            getMvpView().onLoadFinished(items);
                            items.clear();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        getMvpView().hideLoading();
                    }
                }));
    }

    /**
     * Same search path as onSearchKomik, sent to getSearchUmum.
     */
    @Override
    public void onSearchUmum(String tipe, int pageNumber) {

        getMvpView().showLoading(true);
        getCompositeDisposable().add(getDataManager().getSearchUmum(pageNumber, tipe)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<KpBookResponse>() {
                    @Override
                    public void accept(KpBookResponse response) throws Exception {
                        getMvpView().hideLoading();
                        if (!response.isError()) {
                            List<DisplayableItem> items = new ArrayList<>();
                            items.addAll(response.getData());
                            getMvpView().onLoadFinished(items);
                            items.clear();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        getMvpView().hideLoading();
                    }
                }));
    }

    /**
     * judul is the search text given to getSearchVideo, and results use the same video list
     * handling as onLoadVideo.
     */
    @Override
    public void onSearchVideo(String judul, int pageNumber) {

        getMvpView().showLoading(true);
        getCompositeDisposable().add(getDataManager().getSearchVideo(pageNumber, judul)
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<KpVideoResponse>() {
                    @Override
                    public void accept(KpVideoResponse response) throws Exception {
                        getMvpView().hideLoading();
                        if (!response.isError()) {
                            List<DisplayableItem> items = new ArrayList<>();
                            items.addAll(response.getData());
                            getMvpView().onLoadFinished(items);
                            items.clear();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getMvpView().hideLoading();
                        throwable.printStackTrace();
                    }
                }));
    }

    /**
     * Passes the fixed string literal as the third argument to getSearchPaketSoal, as onLoadKTSP
     * does for getBook2006Api. Matches go through the same tryout list path as onLoadTryout.
     */
    @Override
    public void onSearchTryout(String judul, int pageNumber) {

        getMvpView().showLoading(true);
        getCompositeDisposable().add(getDataManager().getSearchPaketSoal(pageNumber, judul,"override by data manager")
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<KpTryoutResponse>() {
                    @Override
                    public void accept(KpTryoutResponse response) throws Exception {
                        getMvpView().hideLoading();
                        if (!response.isError()) {
                            List<DisplayableItem> items = new ArrayList<>();
                            items.addAll(response.getData());
                            getMvpView().onLoadFinished(items);
                            items.clear();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // As elsewhere, a failed search leaves any list the view already had
                        // untouched and only removes the indicator.
                        getMvpView().hideLoading();
                    }
                }));
    }
}
