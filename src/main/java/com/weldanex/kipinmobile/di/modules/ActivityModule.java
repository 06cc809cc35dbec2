/*
 * Supplies activity-level bindings from one AppCompatActivity. The activity itself is returned
 * both as the activity and as the qualified Context. A fresh CompositeDisposable and scheduler
 * provider are created for each request. Each screen's presenter interface is bound to its
 * concrete presenter. The presenter methods only return their argument, so the graph builds the
 * concrete presenter, and @PerActivity makes a scoped component keep one of each for its lifetime.
 */
package com.weldanex.kipinmobile.di.modules;

import android.content.Context;
import android.support.v7.app.AppCompatActivity;

import com.weldanex.kipinmobile.di.ApplicationContext;
import com.weldanex.kipinmobile.di.PerActivity;
import com.weldanex.kipinmobile.ui.bykelas.ByKelasMvpPresenter;
import com.weldanex.kipinmobile.ui.bykelas.ByKelasMvpView;
import com.weldanex.kipinmobile.ui.bykelas.ByKelasPresenter;
import com.weldanex.kipinmobile.ui.bykelas.pengguna.PenggunaMvpPresenter;
import com.weldanex.kipinmobile.ui.bykelas.pengguna.PenggunaMvpView;
import com.weldanex.kipinmobile.ui.bykelas.pengguna.PenggunaPresenter;
import com.weldanex.kipinmobile.ui.home.HomeMvpPresenter;
import com.weldanex.kipinmobile.ui.home.HomeMvpView;
import com.weldanex.kipinmobile.ui.home.HomePresenter;
import com.weldanex.kipinmobile.ui.home.dashboard.DashboardMvpPresenter;
import com.weldanex.kipinmobile.ui.home.dashboard.DashboardMvpView;
import com.weldanex.kipinmobile.ui.home.dashboard.DashboardPresenter;
import com.weldanex.kipinmobile.ui.home.download.DownloadMvpPresenter;
import com.weldanex.kipinmobile.ui.home.download.DownloadMvpView;
import com.weldanex.kipinmobile.ui.home.download.DownloadPresenter;
import com.weldanex.kipinmobile.ui.home.profile.ProfileMvpPresenter;
import com.weldanex.kipinmobile.ui.home.profile.ProfileMvpView;
import com.weldanex.kipinmobile.ui.home.profile.ProfilePresenter;
import com.weldanex.kipinmobile.ui.library.LibraryMvpPresenter;
import com.weldanex.kipinmobile.ui.library.LibraryMvpView;
import com.weldanex.kipinmobile.ui.library.LibraryPresenter;
import com.weldanex.kipinmobile.ui.login.LoginMvpPresenter;
import com.weldanex.kipinmobile.ui.login.LoginMvpView;
import com.weldanex.kipinmobile.ui.login.LoginPresenter;
import com.weldanex.kipinmobile.ui.login.forgot.ForgotMvpPresenter;
import com.weldanex.kipinmobile.ui.login.forgot.ForgotMvpView;
import com.weldanex.kipinmobile.ui.login.forgot.ForgotPresenter;
import com.weldanex.kipinmobile.ui.login.register.RegisterMvpPresenter;
import com.weldanex.kipinmobile.ui.login.register.RegisterMvpView;
import com.weldanex.kipinmobile.ui.login.register.RegisterPresenter;
import com.weldanex.kipinmobile.ui.online.OnlineMvpPresenter;
import com.weldanex.kipinmobile.ui.online.OnlineMvpView;
import com.weldanex.kipinmobile.ui.online.OnlinePresenter;
import com.weldanex.kipinmobile.ui.online.downloaddialog.YesNoMvpPresenter;
import com.weldanex.kipinmobile.ui.online.downloaddialog.YesNoMvpView;
import com.weldanex.kipinmobile.ui.online.downloaddialog.YesNoPresenter;
import com.weldanex.kipinmobile.ui.splash.SplashMvpPresenter;
import com.weldanex.kipinmobile.ui.splash.SplashMvpView;
import com.weldanex.kipinmobile.ui.splash.SplashPresenter;
import com.weldanex.kipinmobile.ui.tryout.AttemptQuizMvpPresenter;
import com.weldanex.kipinmobile.ui.tryout.AttemptQuizMvpView;
import com.weldanex.kipinmobile.ui.tryout.AttemptQuizPresenter;
import com.weldanex.kipinmobile.ui.tryout.history.TryoutHistoryMvpPresenter;
import com.weldanex.kipinmobile.ui.tryout.history.TryoutHistoryMvpView;
import com.weldanex.kipinmobile.ui.tryout.history.TryoutHistoryPresenter;
import com.weldanex.kipinmobile.utils.rx.AppSchedulerProvider;
import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import dagger.Module;
import dagger.Provides;

import io.reactivex.disposables.CompositeDisposable;

@Module
public class ActivityModule {

    /**
     * Set once in the constructor and never changed, so both activity-returning methods hand out
     * this same object.
     */
    private AppCompatActivity mActivity;

    public ActivityModule(AppCompatActivity activity) {
        mActivity = activity;
    }

    /**
     * Returns the activity, not a separate application object, for any request of Context carrying
     * this qualifier.
     */
    @Provides
    @ApplicationContext
    Context provideContext() {
        return mActivity;
    }

    @Provides
    AppCompatActivity provideActivity() {
        return mActivity;
    }

    /**
     * Unscoped, so every injection point receives its own new CompositeDisposable; disposing one
     * leaves the others untouched.
     */
    @Provides
    CompositeDisposable proideCompositeDisposable() {
        return new CompositeDisposable();
    }

    /**
     * Also unscoped: a new AppSchedulerProvider is made each time one is requested.
     */
    @Provides
    SchedulerProvider provideSchedulerProvider() {
        return new AppSchedulerProvider();
    }

    @PerActivity
    @Provides
    AttemptQuizMvpPresenter<AttemptQuizMvpView> provideAttemptQuizMvpPresenter(
            AttemptQuizPresenter<AttemptQuizMvpView> presenter) {
        // Returned unchanged; the method exists only to expose the concrete presenter under its
        // interface type. Without such a binding, any request for the interface fails when the
        // graph is checked.
        return presenter;
    }

    /**
     * Binds the by-kelas screen's interface to ByKelasPresenter, with the same per-activity
     * sharing as the others.
     */
    @PerActivity
    @Provides
    ByKelasMvpPresenter<ByKelasMvpView> provideByKelasMvpPresenter(
            ByKelasPresenter<ByKelasMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    DashboardMvpPresenter<DashboardMvpView> provideDashboardMvpPresenter(
            DashboardPresenter<DashboardMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the download screen's interface to DownloadPresenter, so any class asking for the
     * interface gets the concrete one.
     */
    @PerActivity
    @Provides
    DownloadMvpPresenter<DownloadMvpView> provideDownloadMvpPresenter(
            DownloadPresenter<DownloadMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    ForgotMvpPresenter<ForgotMvpView> provideForgotMvpPresenter(
            ForgotPresenter<ForgotMvpView> presenter) {
        return presenter;
    }

    /**
     * The home screen's binding; dashboard, download and profile are separate bindings, each
     * cached separately per activity.
     */
    @PerActivity
    @Provides
    HomeMvpPresenter<HomeMvpView> provideHomeMvpPresenter(
            HomePresenter<HomeMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    LibraryMvpPresenter<LibraryMvpView> provideLibraryMvpPresenter(
            LibraryPresenter<LibraryMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    LoginMvpPresenter<LoginMvpView> provideLoginMvpPresenter(
            LoginPresenter<LoginMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds OnlinePresenter to its interface under the method name shown. The name is unique, so
     * it does not clash with the other provider methods.
     */
    @PerActivity
    @Provides
    OnlineMvpPresenter<OnlineMvpView> provideOnlineListMvpPresenter(
            OnlinePresenter<OnlineMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    PenggunaMvpPresenter<PenggunaMvpView> providePenggunaMvpPresenter(
            PenggunaPresenter<PenggunaMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    ProfileMvpPresenter<ProfileMvpView> provideProfileMvpPresenter(
            ProfilePresenter<ProfileMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    RegisterMvpPresenter<RegisterMvpView> provideRegisterMvpPresenter(
            RegisterPresenter<RegisterMvpView> presenter) {
        return presenter;
    }

    /**
     * Same shape as the others, written on one line; it binds SplashPresenter to its interface.
     */
    @PerActivity
    @Provides
    SplashMvpPresenter<SplashMvpView> provideSplashPresenter(SplashPresenter<SplashMvpView> presenter) {
        return presenter;
    }

    @PerActivity
    @Provides
    TryoutHistoryMvpPresenter<TryoutHistoryMvpView> provideTryoutHistoryMvpPresenter(
            TryoutHistoryPresenter<TryoutHistoryMvpView> presenter) {
        return presenter;
    }

    /**
     * Binds the yes-no presenter; like every presenter here, it is one instance per activity
     * component, not a new one per injection.
     */
    @PerActivity
    @Provides
    YesNoMvpPresenter<YesNoMvpView> provideYesNoMvpPresenter(
            YesNoPresenter<YesNoMvpView> presenter) {
        return presenter;
    }

}
