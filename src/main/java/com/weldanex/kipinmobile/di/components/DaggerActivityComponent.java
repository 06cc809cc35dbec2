/*
 * Wires presenters into each screen for the Dagger activity component. A Builder collects an
 * ActivityModule and an ApplicationComponent, and build() refuses to proceed unless both are set.
 * The private constructor then runs initialize once to create every provider. Each of the fifteen
 * screens uses the same chain: a presenter factory fed by the shared DataManager,
 * SchedulerProvider and CompositeDisposable providers, an ActivityModule method that returns the
 * Mvp presenter interface, a DoubleCheck cache, and that screen's members injector. Each inject
 * overload only runs the matching injector, so presenters are built lazily and one instance per
 * screen type is shared by every injection through this component.
 */
package com.weldanex.kipinmobile.di.components;

import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.di.modules.ActivityModule;
import com.weldanex.kipinmobile.di.modules.ActivityModule_ProideCompositeDisposableFactory;
import com.weldanex.kipinmobile.di.modules.ActivityModule_ProvideAttemptQuizMvpPresenterFactory;
import com.weldanex.kipinmobile.di.modules.ActivityModule_ProvideByKelasMvpPresenterFactory;
import com.weldanex.kipinmobile.di.modules.ActivityModule_ProvideDashboardMvpPresenterFactory;
import com.weldanex.kipinmobile.di.modules.ActivityModule_ProvideDownloadMvpPresenterFactory;
import com.weldanex.kipinmobile.di.modules.ActivityModule_ProvideForgotMvpPresenterFactory;
import com.weldanex.kipinmobile.di.modules.ActivityModule_ProvideHomeMvpPresenterFactory;
import com.weldanex.kipinmobile.di.modules.ActivityModule_ProvideLibraryMvpPresenterFactory;
import com.weldanex.kipinmobile.di.modules.ActivityModule_ProvideLoginMvpPresenterFactory;
import com.weldanex.kipinmobile.di.modules.ActivityModule_ProvideOnlineListMvpPresenterFactory;
import com.weldanex.kipinmobile.di.modules.ActivityModule_ProvidePenggunaMvpPresenterFactory;
import com.weldanex.kipinmobile.di.modules.ActivityModule_ProvideProfileMvpPresenterFactory;
import com.weldanex.kipinmobile.di.modules.ActivityModule_ProvideRegisterMvpPresenterFactory;
import com.weldanex.kipinmobile.di.modules.ActivityModule_ProvideSchedulerProviderFactory;
import com.weldanex.kipinmobile.di.modules.ActivityModule_ProvideSplashPresenterFactory;
import com.weldanex.kipinmobile.di.modules.ActivityModule_ProvideTryoutHistoryMvpPresenterFactory;
import com.weldanex.kipinmobile.di.modules.ActivityModule_ProvideYesNoMvpPresenterFactory;
import com.weldanex.kipinmobile.ui.bykelas.ByKelas;
import com.weldanex.kipinmobile.ui.bykelas.ByKelasMvpPresenter;
import com.weldanex.kipinmobile.ui.bykelas.ByKelasMvpView;
import com.weldanex.kipinmobile.ui.bykelas.ByKelasPresenter;
import com.weldanex.kipinmobile.ui.bykelas.ByKelasPresenter_Factory;
import com.weldanex.kipinmobile.ui.bykelas.ByKelas_MembersInjector;
import com.weldanex.kipinmobile.ui.bykelas.pengguna.Pengguna;
import com.weldanex.kipinmobile.ui.bykelas.pengguna.PenggunaMvpPresenter;
import com.weldanex.kipinmobile.ui.bykelas.pengguna.PenggunaMvpView;
import com.weldanex.kipinmobile.ui.bykelas.pengguna.PenggunaPresenter;
import com.weldanex.kipinmobile.ui.bykelas.pengguna.PenggunaPresenter_Factory;
import com.weldanex.kipinmobile.ui.bykelas.pengguna.Pengguna_MembersInjector;
import com.weldanex.kipinmobile.ui.home.Home;
import com.weldanex.kipinmobile.ui.home.HomeMvpPresenter;
import com.weldanex.kipinmobile.ui.home.HomeMvpView;
import com.weldanex.kipinmobile.ui.home.HomePresenter;
import com.weldanex.kipinmobile.ui.home.HomePresenter_Factory;
import com.weldanex.kipinmobile.ui.home.Home_MembersInjector;
import com.weldanex.kipinmobile.ui.home.dashboard.Dashboard;
import com.weldanex.kipinmobile.ui.home.dashboard.DashboardMvpPresenter;
import com.weldanex.kipinmobile.ui.home.dashboard.DashboardMvpView;
import com.weldanex.kipinmobile.ui.home.dashboard.DashboardPresenter;
import com.weldanex.kipinmobile.ui.home.dashboard.DashboardPresenter_Factory;
import com.weldanex.kipinmobile.ui.home.dashboard.Dashboard_MembersInjector;
import com.weldanex.kipinmobile.ui.home.download.DownloadFragment;
import com.weldanex.kipinmobile.ui.home.download.DownloadFragment_MembersInjector;
import com.weldanex.kipinmobile.ui.home.download.DownloadMvpPresenter;
import com.weldanex.kipinmobile.ui.home.download.DownloadMvpView;
import com.weldanex.kipinmobile.ui.home.download.DownloadPresenter;
import com.weldanex.kipinmobile.ui.home.download.DownloadPresenter_Factory;
import com.weldanex.kipinmobile.ui.home.profile.Profile;
import com.weldanex.kipinmobile.ui.home.profile.ProfileMvpPresenter;
import com.weldanex.kipinmobile.ui.home.profile.ProfileMvpView;
import com.weldanex.kipinmobile.ui.home.profile.ProfilePresenter;
import com.weldanex.kipinmobile.ui.home.profile.ProfilePresenter_Factory;
import com.weldanex.kipinmobile.ui.home.profile.Profile_MembersInjector;
import com.weldanex.kipinmobile.ui.library.Library;
import com.weldanex.kipinmobile.ui.library.LibraryMvpPresenter;
import com.weldanex.kipinmobile.ui.library.LibraryMvpView;
import com.weldanex.kipinmobile.ui.library.LibraryPresenter;
import com.weldanex.kipinmobile.ui.library.LibraryPresenter_Factory;
import com.weldanex.kipinmobile.ui.library.Library_MembersInjector;
import com.weldanex.kipinmobile.ui.login.Login;
import com.weldanex.kipinmobile.ui.login.LoginMvpPresenter;
import com.weldanex.kipinmobile.ui.login.LoginMvpView;
import com.weldanex.kipinmobile.ui.login.LoginPresenter;
import com.weldanex.kipinmobile.ui.login.LoginPresenter_Factory;
import com.weldanex.kipinmobile.ui.login.Login_MembersInjector;
import com.weldanex.kipinmobile.ui.login.forgot.Forgot;
import com.weldanex.kipinmobile.ui.login.forgot.ForgotMvpPresenter;
import com.weldanex.kipinmobile.ui.login.forgot.ForgotMvpView;
import com.weldanex.kipinmobile.ui.login.forgot.ForgotPresenter;
import com.weldanex.kipinmobile.ui.login.forgot.ForgotPresenter_Factory;
import com.weldanex.kipinmobile.ui.login.forgot.Forgot_MembersInjector;
import com.weldanex.kipinmobile.ui.login.register.Register;
import com.weldanex.kipinmobile.ui.login.register.RegisterMvpPresenter;
import com.weldanex.kipinmobile.ui.login.register.RegisterMvpView;
import com.weldanex.kipinmobile.ui.login.register.RegisterPresenter;
import com.weldanex.kipinmobile.ui.login.register.RegisterPresenter_Factory;
import com.weldanex.kipinmobile.ui.login.register.Register_MembersInjector;
import com.weldanex.kipinmobile.ui.online.Online;
import com.weldanex.kipinmobile.ui.online.OnlineMvpPresenter;
import com.weldanex.kipinmobile.ui.online.OnlineMvpView;
import com.weldanex.kipinmobile.ui.online.OnlinePresenter;
import com.weldanex.kipinmobile.ui.online.OnlinePresenter_Factory;
import com.weldanex.kipinmobile.ui.online.Online_MembersInjector;
import com.weldanex.kipinmobile.ui.online.downloaddialog.YesNoDialog;
import com.weldanex.kipinmobile.ui.online.downloaddialog.YesNoDialog_MembersInjector;
import com.weldanex.kipinmobile.ui.online.downloaddialog.YesNoMvpPresenter;
import com.weldanex.kipinmobile.ui.online.downloaddialog.YesNoMvpView;
import com.weldanex.kipinmobile.ui.online.downloaddialog.YesNoPresenter;
import com.weldanex.kipinmobile.ui.online.downloaddialog.YesNoPresenter_Factory;
import com.weldanex.kipinmobile.ui.splash.Splash;
import com.weldanex.kipinmobile.ui.splash.SplashMvpPresenter;
import com.weldanex.kipinmobile.ui.splash.SplashMvpView;
import com.weldanex.kipinmobile.ui.splash.SplashPresenter;
import com.weldanex.kipinmobile.ui.splash.SplashPresenter_Factory;
import com.weldanex.kipinmobile.ui.splash.Splash_MembersInjector;
import com.weldanex.kipinmobile.ui.tryout.Attempt;
import com.weldanex.kipinmobile.ui.tryout.AttemptQuizMvpPresenter;
import com.weldanex.kipinmobile.ui.tryout.AttemptQuizMvpView;
import com.weldanex.kipinmobile.ui.tryout.AttemptQuizPresenter;
import com.weldanex.kipinmobile.ui.tryout.AttemptQuizPresenter_Factory;
import com.weldanex.kipinmobile.ui.tryout.Attempt_MembersInjector;
import com.weldanex.kipinmobile.ui.tryout.history.TryoutHistory;
import com.weldanex.kipinmobile.ui.tryout.history.TryoutHistoryMvpPresenter;
import com.weldanex.kipinmobile.ui.tryout.history.TryoutHistoryMvpView;
import com.weldanex.kipinmobile.ui.tryout.history.TryoutHistoryPresenter;
import com.weldanex.kipinmobile.ui.tryout.history.TryoutHistoryPresenter_Factory;
import com.weldanex.kipinmobile.ui.tryout.history.TryoutHistory_MembersInjector;
import com.weldanex.kipinmobile.utils.rx.SchedulerProvider;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import io.reactivex.disposables.CompositeDisposable;

import javax.inject.Provider;

/**
 * Holds one provider-and-injector group per screen plus three providers shared by all presenters;
 * every field is assigned in initialize and never reassigned afterwards.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Not cached here: every get() asks the application component again, so any single-instance
   * behaviour of DataManager comes from that component, not from this class.
   */
  private Provider<DataManager> getDataManagerProvider;

  /**
   * Passed to every presenter factory below and not wrapped in DoubleCheck here, so whether
   * presenters share one SchedulerProvider depends on the ActivityModule method behind it.
   */
  private Provider<SchedulerProvider> provideSchedulerProvider;

  /**
   * Follows the same sharing rule as the scheduler provider; each presenter receives its
   * CompositeDisposable once, at the moment DoubleCheck first builds that presenter.
   */
  private Provider<CompositeDisposable> proideCompositeDisposableProvider;

  /**
   * Unscoped factory that builds a new SplashPresenter on each get(); in this class it is read
   * only by the module binding wrapped in provideSplashPresenterProvider.
   */
  private Provider<SplashPresenter<SplashMvpView>> splashPresenterProvider;

  /**
   * Cached provider typed as the Mvp interface; this is the provider the Splash injector actually
   * reads.
   */
  private Provider<SplashMvpPresenter<SplashMvpView>> provideSplashPresenterProvider;

  /**
   * Copies the cached presenter into the injected members of the Splash instance it is given.
   */
  private MembersInjector<Splash> splashMembersInjector;

  private Provider<HomePresenter<HomeMvpView>> homePresenterProvider;

  private Provider<HomeMvpPresenter<HomeMvpView>> provideHomeMvpPresenterProvider;

  private MembersInjector<Home> homeMembersInjector;

  private Provider<DashboardPresenter<DashboardMvpView>> dashboardPresenterProvider;

  private Provider<DashboardMvpPresenter<DashboardMvpView>> provideDashboardMvpPresenterProvider;

  private MembersInjector<Dashboard> dashboardMembersInjector;

  private Provider<LibraryPresenter<LibraryMvpView>> libraryPresenterProvider;

  private Provider<LibraryMvpPresenter<LibraryMvpView>> provideLibraryMvpPresenterProvider;

  private MembersInjector<Library> libraryMembersInjector;

  private Provider<ByKelasPresenter<ByKelasMvpView>> byKelasPresenterProvider;

  private Provider<ByKelasMvpPresenter<ByKelasMvpView>> provideByKelasMvpPresenterProvider;

  private MembersInjector<ByKelas> byKelasMembersInjector;

  private Provider<LoginPresenter<LoginMvpView>> loginPresenterProvider;

  private Provider<LoginMvpPresenter<LoginMvpView>> provideLoginMvpPresenterProvider;

  private MembersInjector<Login> loginMembersInjector;

  private Provider<ProfilePresenter<ProfileMvpView>> profilePresenterProvider;

  private Provider<ProfileMvpPresenter<ProfileMvpView>> provideProfileMvpPresenterProvider;

  private MembersInjector<Profile> profileMembersInjector;

  private Provider<DownloadPresenter<DownloadMvpView>> downloadPresenterProvider;

  private Provider<DownloadMvpPresenter<DownloadMvpView>> provideDownloadMvpPresenterProvider;

  /**
   * The injector is named after the fragment class, while its presenter provider and types use the
   * Download prefix.
   */
  private MembersInjector<DownloadFragment> downloadFragmentMembersInjector;

  private Provider<OnlinePresenter<OnlineMvpView>> onlinePresenterProvider;

  /**
   * Carries the OnlineList name from its module method, but it is the provider that
   * onlineMembersInjector reads for Online.
   */
  private Provider<OnlineMvpPresenter<OnlineMvpView>> provideOnlineListMvpPresenterProvider;

  private MembersInjector<Online> onlineMembersInjector;

  private Provider<PenggunaPresenter<PenggunaMvpView>> penggunaPresenterProvider;

  private Provider<PenggunaMvpPresenter<PenggunaMvpView>> providePenggunaMvpPresenterProvider;

  private MembersInjector<Pengguna> penggunaMembersInjector;

  private Provider<YesNoPresenter<YesNoMvpView>> yesNoPresenterProvider;

  private Provider<YesNoMvpPresenter<YesNoMvpView>> provideYesNoMvpPresenterProvider;

  /**
   * The dialog gets its presenter through the same chain as the full screens, built from the same
   * three shared providers.
   */
  private MembersInjector<YesNoDialog> yesNoDialogMembersInjector;

  private Provider<ForgotPresenter<ForgotMvpView>> forgotPresenterProvider;

  private Provider<ForgotMvpPresenter<ForgotMvpView>> provideForgotMvpPresenterProvider;

  private MembersInjector<Forgot> forgotMembersInjector;

  private Provider<RegisterPresenter<RegisterMvpView>> registerPresenterProvider;

  private Provider<RegisterMvpPresenter<RegisterMvpView>> provideRegisterMvpPresenterProvider;

  private MembersInjector<Register> registerMembersInjector;

  private Provider<AttemptQuizPresenter<AttemptQuizMvpView>> attemptQuizPresenterProvider;

  private Provider<AttemptQuizMvpPresenter<AttemptQuizMvpView>> provideAttemptQuizMvpPresenterProvider;

  /**
   * The Attempt screen is filled from the AttemptQuiz presenter chain, not from a presenter named
   * after Attempt.
   */
  private MembersInjector<Attempt> attemptMembersInjector;

  private Provider<TryoutHistoryPresenter<TryoutHistoryMvpView>> tryoutHistoryPresenterProvider;

  private Provider<TryoutHistoryMvpPresenter<TryoutHistoryMvpView>> provideTryoutHistoryMvpPresenterProvider;

  private MembersInjector<TryoutHistory> tryoutHistoryMembersInjector;

  /**
   * Private, so the only way in is Builder.build(), which has already checked that both
   * dependencies are set before initialize reads them.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point for callers, who chain activityModule(...) and applicationComponent(...) and then
   * call build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns providers in dependency order. A provider must be assigned before any later factory
   * takes it as an argument. Moving a factory line above the field it reads would pass that field
   * while it is still null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Adapts the application component's getDataManager() into a Provider, so the presenter
    // factories can depend on it like any other binding.
    this.getDataManagerProvider =
        new Factory<DataManager>() {
          // Read from the builder once, when initialize creates this anonymous factory; get() then
          // uses this captured reference and never the builder.
          private final ApplicationComponent applicationComponent = builder.applicationComponent;

          @Override
          public DataManager get() {
            // A null DataManager fails here with a NullPointerException carrying this message, so
            // it never reaches a presenter constructor.
            return Preconditions.checkNotNull(
                applicationComponent.getDataManager(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    // Uses the same ActivityModule instance as every other module binding in this component.
    this.provideSchedulerProvider =
        ActivityModule_ProvideSchedulerProviderFactory.create(builder.activityModule);
    this.proideCompositeDisposableProvider =
        ActivityModule_ProideCompositeDisposableFactory.create(builder.activityModule);
    // The first argument is a no-op members injector. A SplashPresenter therefore gets its
    // dependencies only through the three constructor providers, and no field injection follows
    // its construction.
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(
            MembersInjectors.<SplashPresenter<SplashMvpView>>noOp(),
            getDataManagerProvider,
            provideSchedulerProvider,
            proideCompositeDisposableProvider);
    // DoubleCheck makes the first get() run the module method, which is given
    // splashPresenterProvider. Every later get() returns that same cached result, and that result
    // is what Splash receives.
    this.provideSplashPresenterProvider =
        DoubleCheck.provider(
            ActivityModule_ProvideSplashPresenterFactory.create(
                builder.activityModule, splashPresenterProvider));
    // Holds the cached provider rather than a presenter, so no Splash presenter exists until the
    // first inject(Splash) call.
    this.splashMembersInjector = Splash_MembersInjector.create(provideSplashPresenterProvider);
    // Uses the same three-step chain as Splash (factory, cached module binding, injector); each
    // later screen repeats it with its own types.
    this.homePresenterProvider = HomePresenter_Factory.create(MembersInjectors
        .<HomePresenter<HomeMvpView>>noOp(), getDataManagerProvider, provideSchedulerProvider,
        proideCompositeDisposableProvider);
    // Every Home injected through this component receives the single presenter cached here.
    this.provideHomeMvpPresenterProvider = DoubleCheck.provider(
        ActivityModule_ProvideHomeMvpPresenterFactory.create(builder.activityModule,
            homePresenterProvider));
    this.homeMembersInjector = Home_MembersInjector.create(provideHomeMvpPresenterProvider);
    this.dashboardPresenterProvider = DashboardPresenter_Factory.create(
        MembersInjectors.<DashboardPresenter<DashboardMvpView>>noOp(),
        getDataManagerProvider, provideSchedulerProvider, proideCompositeDisposableProvider);
    this.provideDashboardMvpPresenterProvider = DoubleCheck.provider(
        ActivityModule_ProvideDashboardMvpPresenterFactory.create(builder.activityModule,
            dashboardPresenterProvider));
    this.dashboardMembersInjector =
        Dashboard_MembersInjector.create(provideDashboardMvpPresenterProvider);
    // Library's chain matches the others; only the presenter, module method and injector types
    // differ.
    this.libraryPresenterProvider = LibraryPresenter_Factory.create(MembersInjectors
        .<LibraryPresenter<LibraryMvpView>>noOp(), getDataManagerProvider, provideSchedulerProvider,
        proideCompositeDisposableProvider);
    this.provideLibraryMvpPresenterProvider = DoubleCheck.provider(
        ActivityModule_ProvideLibraryMvpPresenterFactory.create(builder.activityModule,
            libraryPresenterProvider));
    this.libraryMembersInjector = Library_MembersInjector.create(provideLibraryMvpPresenterProvider);
    this.byKelasPresenterProvider = ByKelasPresenter_Factory.create(MembersInjectors
        .<ByKelasPresenter<ByKelasMvpView>>noOp(), getDataManagerProvider, provideSchedulerProvider,
        proideCompositeDisposableProvider);
    this.provideByKelasMvpPresenterProvider = DoubleCheck.provider(
        ActivityModule_ProvideByKelasMvpPresenterFactory.create(builder.activityModule,
            byKelasPresenterProvider));
    this.byKelasMembersInjector = ByKelas_MembersInjector.create(provideByKelasMvpPresenterProvider);
    this.loginPresenterProvider = LoginPresenter_Factory.create(MembersInjectors
        .<LoginPresenter<LoginMvpView>>noOp(), getDataManagerProvider, provideSchedulerProvider,
        proideCompositeDisposableProvider);
    this.provideLoginMvpPresenterProvider = DoubleCheck.provider(
        ActivityModule_ProvideLoginMvpPresenterFactory.create(builder.activityModule,
            loginPresenterProvider));
    this.loginMembersInjector = Login_MembersInjector.create(provideLoginMvpPresenterProvider);
    this.profilePresenterProvider = ProfilePresenter_Factory.create(MembersInjectors
        .<ProfilePresenter<ProfileMvpView>>noOp(), getDataManagerProvider, provideSchedulerProvider,
        proideCompositeDisposableProvider);
    this.provideProfileMvpPresenterProvider = DoubleCheck.provider(
        ActivityModule_ProvideProfileMvpPresenterFactory.create(builder.activityModule,
            profilePresenterProvider));
    this.profileMembersInjector =
        Profile_MembersInjector.create(provideProfileMvpPresenterProvider);
    // Download presenters are built from the same DataManager, scheduler and disposable providers
    // as the activity screens.
    this.downloadPresenterProvider = DownloadPresenter_Factory.create(MembersInjectors
        .<DownloadPresenter<DownloadMvpView>>noOp(), getDataManagerProvider, provideSchedulerProvider,
        proideCompositeDisposableProvider);
    this.provideDownloadMvpPresenterProvider = DoubleCheck.provider(
        ActivityModule_ProvideDownloadMvpPresenterFactory.create(builder.activityModule,
            downloadPresenterProvider));
    this.downloadFragmentMembersInjector =
        DownloadFragment_MembersInjector.create(provideDownloadMvpPresenterProvider);
    this.onlinePresenterProvider = OnlinePresenter_Factory.create(MembersInjectors
        .<OnlinePresenter<OnlineMvpView>>noOp(), getDataManagerProvider, provideSchedulerProvider,
        proideCompositeDisposableProvider);
    // The module method is given onlinePresenterProvider, and its cached result is what Online
    // instances receive.
    this.provideOnlineListMvpPresenterProvider = DoubleCheck.provider(
        ActivityModule_ProvideOnlineListMvpPresenterFactory.create(builder.activityModule,
            onlinePresenterProvider));
    this.onlineMembersInjector = Online_MembersInjector.create(provideOnlineListMvpPresenterProvider);
    this.penggunaPresenterProvider = PenggunaPresenter_Factory.create(MembersInjectors
        .<PenggunaPresenter<PenggunaMvpView>>noOp(), getDataManagerProvider, provideSchedulerProvider,
        proideCompositeDisposableProvider);
    this.providePenggunaMvpPresenterProvider = DoubleCheck.provider(
        ActivityModule_ProvidePenggunaMvpPresenterFactory.create(builder.activityModule,
            penggunaPresenterProvider));
    this.penggunaMembersInjector =
        Pengguna_MembersInjector.create(providePenggunaMvpPresenterProvider);
    // YesNoPresenter is built like the screen presenters, with a no-op members injector and the
    // three shared providers.
    this.yesNoPresenterProvider = YesNoPresenter_Factory.create(MembersInjectors
        .<YesNoPresenter<YesNoMvpView>>noOp(), getDataManagerProvider, provideSchedulerProvider,
        proideCompositeDisposableProvider);
    this.provideYesNoMvpPresenterProvider = DoubleCheck.provider(
        ActivityModule_ProvideYesNoMvpPresenterFactory.create(builder.activityModule,
            yesNoPresenterProvider));
    this.yesNoDialogMembersInjector =
        YesNoDialog_MembersInjector.create(provideYesNoMvpPresenterProvider);
    this.forgotPresenterProvider = ForgotPresenter_Factory.create(MembersInjectors
        .<ForgotPresenter<ForgotMvpView>>noOp(), getDataManagerProvider, provideSchedulerProvider,
        proideCompositeDisposableProvider);
    this.provideForgotMvpPresenterProvider = DoubleCheck.provider(
        ActivityModule_ProvideForgotMvpPresenterFactory.create(builder.activityModule,
            forgotPresenterProvider));
    this.forgotMembersInjector = Forgot_MembersInjector.create(provideForgotMvpPresenterProvider);
    this.registerPresenterProvider = RegisterPresenter_Factory.create(MembersInjectors
        .<RegisterPresenter<RegisterMvpView>>noOp(), getDataManagerProvider, provideSchedulerProvider,
        proideCompositeDisposableProvider);
    this.provideRegisterMvpPresenterProvider = DoubleCheck.provider(
        ActivityModule_ProvideRegisterMvpPresenterFactory.create(builder.activityModule,
            registerPresenterProvider));
    this.registerMembersInjector =
        Register_MembersInjector.create(provideRegisterMvpPresenterProvider);
    // This AttemptQuiz presenter is what Attempt receives, through attemptMembersInjector.
    this.attemptQuizPresenterProvider = AttemptQuizPresenter_Factory.create(MembersInjectors
        .<AttemptQuizPresenter<AttemptQuizMvpView>>noOp(), getDataManagerProvider, provideSchedulerProvider,
        proideCompositeDisposableProvider);
    this.provideAttemptQuizMvpPresenterProvider = DoubleCheck.provider(
        ActivityModule_ProvideAttemptQuizMvpPresenterFactory.create(builder.activityModule,
            attemptQuizPresenterProvider));
    this.attemptMembersInjector = Attempt_MembersInjector.create(provideAttemptQuizMvpPresenterProvider);
    // This is the last chain, and nothing after it depends on ordering; its factory still needs
    // the three shared providers assigned at the top of initialize.
    this.tryoutHistoryPresenterProvider = TryoutHistoryPresenter_Factory.create(MembersInjectors
        .<TryoutHistoryPresenter<TryoutHistoryMvpView>>noOp(), getDataManagerProvider, provideSchedulerProvider,
        proideCompositeDisposableProvider);
    this.provideTryoutHistoryMvpPresenterProvider = DoubleCheck.provider(
        ActivityModule_ProvideTryoutHistoryMvpPresenterFactory.create(builder.activityModule,
            tryoutHistoryPresenterProvider));
    this.tryoutHistoryMembersInjector = TryoutHistory_MembersInjector.create(provideTryoutHistoryMvpPresenterProvider);
  }

  @Override
  public void inject(Splash splash) {
    // The injector pulls the presenter from provideSplashPresenterProvider at this point, so the
    // first call here is the one that constructs it.
    splashMembersInjector.injectMembers(splash);
    }

  @Override
  public void inject(Home home) {
    // A second Home injected by this component gets the same presenter object as the first,
    // because the provider behind this injector is cached.
    homeMembersInjector.injectMembers(home);
  }

  @Override
  public void inject(Dashboard dashboard) {
    dashboardMembersInjector.injectMembers(dashboard);
  }

  @Override
  public void inject(Library library) {
    libraryMembersInjector.injectMembers(library);
  }

  @Override
  public void inject(ByKelas kelas) {
    // The parameter name differs from the type, but the call follows the same path as every other
    // overload.
    byKelasMembersInjector.injectMembers(kelas);
  }

  @Override
  public void inject(Login login) {
    loginMembersInjector.injectMembers(login);
  }

  @Override
  public void inject(Profile profile) {
    profileMembersInjector.injectMembers(profile);
  }

  @Override
  public void inject(DownloadFragment fragment) {
    // The fragment's presenter comes from provideDownloadMvpPresenterProvider, cached once per
    // component.
    downloadFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(Online online) {
    // Reads through provideOnlineListMvpPresenterProvider, despite the differing name.
    onlineMembersInjector.injectMembers(online);
  }

  @Override
  public void inject(Pengguna pengguna) {
    penggunaMembersInjector.injectMembers(pengguna);
  }

  @Override
  public void inject(YesNoDialog dialog) {
    // Dialog instances injected through one component share one YesNo presenter.
    yesNoDialogMembersInjector.injectMembers(dialog);
  }

  @Override
  public void inject(Forgot forgot) {
    forgotMembersInjector.injectMembers(forgot);
  }

  @Override
  public void inject(Register register) {
    registerMembersInjector.injectMembers(register);
  }

  @Override
  public void inject(Attempt attempt) {
    // Filled from the AttemptQuiz chain; every Attempt injected here gets the same presenter.
    attemptMembersInjector.injectMembers(attempt);
  }

  @Override
  public void inject(TryoutHistory history) {
    // TryoutHistory is the last overload; its presenter is also built lazily on this first call.
    tryoutHistoryMembersInjector.injectMembers(history);
  }

  /**
   * Collects the two required dependencies. The setters reject null immediately and build()
   * rejects a missing one, so a component never starts with either unset.
   */
  public static final class Builder {
    private ActivityModule activityModule;

    private ApplicationComponent applicationComponent;

    /**
     * Private, so instances come only from DaggerActivityComponent.builder().
     */
    private Builder() {}

    /**
     * Returns the interface type, which hides initialize and the provider fields from callers.
     */
    public ActivityComponent build() {
      // Reached only when activityModule(...) was never called, since the setter already rejects
      // null. The message is the canonical name followed by " must be set", for example
      // com.weldanex.kipinmobile.di.modules.ActivityModule must be set.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName()
            + " must be set");
      }
      // Runs the same check for the application component, whose getDataManager() backs the
      // DataManager of every presenter.
      if (applicationComponent == null) {
        throw new IllegalStateException(ApplicationComponent.class.getCanonicalName()
            + " must be set");
      }
      // Calling build() again on the same builder returns a new component with its own presenter
      // caches, so presenters are not shared across components.
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // Null throws NullPointerException here rather than later in build(); calling this twice
      // keeps the last module passed.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      return this;
    }

    public Builder applicationComponent(ApplicationComponent applicationComponent) {
      // Null is rejected at once; the value is read only when build() constructs the component.
      this.applicationComponent = Preconditions.checkNotNull(applicationComponent);
      return this;
    }
  }
}
