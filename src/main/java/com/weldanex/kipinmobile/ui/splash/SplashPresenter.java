/*
 * Decides at attach time whether first-run seeding is needed. On later runs it opens Home at once.
 * Otherwise it runs the data manager's seedBook on the io scheduler, and on the ui scheduler marks
 * the first run done and opens Home. A failed seed shows the error message and still opens Home,
 * but never calls setFirstTime, so the next launch tries seeding again.
 */
package com.weldanex.kipinmobile.ui.splash;

import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.ui.base.BasePresenter;
import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;

import javax.inject.Inject;

/**
 * On the first run stores the sample library and marks the first run done, then opens Home.
 */
public class SplashPresenter<V extends SplashMvpView> extends BasePresenter<V>
        implements SplashMvpPresenter<V> {

    @Inject
    public SplashPresenter(DataManager dataManager, SchedulerProvider schedulerProvider,
                           CompositeDisposable compositeDisposable) {
        super(dataManager, schedulerProvider, compositeDisposable);
    }

    @Override
    public void onAttach(V mvpView) {
        super.onAttach(mvpView);
        // The check runs after super.onAttach so that getMvpView already returns the attached
        // view.
        if (!getDataManager().isFirstTime()) {
            getMvpView().openHome();
            return;
        }
        // The subscription is added to the shared composite disposable so it can be disposed along
        // with the presenter's other subscriptions.
        getCompositeDisposable().add(getDataManager().seedBook()
                .subscribeOn(getSchedulerProvider().io())
                .observeOn(getSchedulerProvider().ui())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean seeded) throws Exception {
                        // The first-run flag is written before openHome, and only on this success
                        // path.
                        getDataManager().setFirstTime();
                        getMvpView().openHome();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        getMvpView().onError(throwable.getMessage());
                        getMvpView().openHome();
                    }
                }));
    }
}
