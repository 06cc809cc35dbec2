/*
 * Builds the application-wide object graph from one ApplicationModule and hands out the Context,
 * the Application and the DataManager. A Builder must be given the module before build(), and the
 * constructor then runs initialize once, which links each provider to the providers it needs.
 * Providers wrapped in DoubleCheck keep the first object they create, so the preference, API,
 * database and data-manager helpers are shared by every caller. The unwrapped ones call the module
 * or the constructor again on each get().
 */
package com.weldanex.kipinmobile.di.components;

import android.app.Application;
import android.content.Context;

import com.weldanex.kipinmobile.MvpApp;
import com.weldanex.kipinmobile.data.AppDataManager;
import com.weldanex.kipinmobile.data.AppDataManager_Factory;
import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.data.db.AppDbHelper;
import com.weldanex.kipinmobile.data.db.AppDbHelper_Factory;
import com.weldanex.kipinmobile.data.db.DBOpenHelper;
import com.weldanex.kipinmobile.data.db.DBOpenHelper_Factory;
import com.weldanex.kipinmobile.data.db.DbHelper;
import com.weldanex.kipinmobile.data.net.ApiHeader;
import com.weldanex.kipinmobile.data.net.ApiHeader_Factory;
import com.weldanex.kipinmobile.data.net.ApiHelper;
import com.weldanex.kipinmobile.data.net.AppApiHelper;
import com.weldanex.kipinmobile.data.net.AppApiHelper_Factory;
import com.weldanex.kipinmobile.data.pref.AppPreferenceHelper;
import com.weldanex.kipinmobile.data.pref.AppPreferenceHelper_Factory;
import com.weldanex.kipinmobile.data.pref.PreferenceHelper;
import com.weldanex.kipinmobile.di.modules.ApplicationModule;
import com.weldanex.kipinmobile.di.modules.ApplicationModule_ProvideApiHelperFactory;
import com.weldanex.kipinmobile.di.modules.ApplicationModule_ProvideApplicationFactory;
import com.weldanex.kipinmobile.di.modules.ApplicationModule_ProvideBasicAuthInfoFactory;
import com.weldanex.kipinmobile.di.modules.ApplicationModule_ProvideContextFactory;
import com.weldanex.kipinmobile.di.modules.ApplicationModule_ProvideDataManagerFactory;
import com.weldanex.kipinmobile.di.modules.ApplicationModule_ProvideDatabaseNameFactory;
import com.weldanex.kipinmobile.di.modules.ApplicationModule_ProvideDbHelperFactory;
import com.weldanex.kipinmobile.di.modules.ApplicationModule_ProvidePreferenceNameFactory;
import com.weldanex.kipinmobile.di.modules.ApplicationModule_ProvidePreferencesHelperFactory;

import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  /**
   * Each provider field is assigned once in initialize and is only read afterwards through get().
   */
  private Provider<Context> provideContextProvider;

  private Provider<Application> provideApplicationProvider;

  private Provider<String> providePreferenceNameProvider;

  private Provider<AppPreferenceHelper> appPreferenceHelperProvider;

  private Provider<PreferenceHelper> providePreferencesHelperProvider;

  private Provider<String> provideBasicAuthInfoProvider;

  private Provider<ApiHeader> apiHeaderProvider;

  private Provider<AppApiHelper> appApiHelperProvider;

  private Provider<ApiHelper> provideApiHelperProvider;

  private Provider<String> provideDatabaseNameProvider;

  private Provider<DBOpenHelper> dBOpenHelperProvider;

  private Provider<AppDbHelper> appDbHelperProvider;

  private Provider<DbHelper> provideDbHelperProvider;

  private Provider<AppDataManager> appDataManagerProvider;

  private Provider<DataManager> provideDataManagerProvider;

  /**
   * Private, so the only way in is Builder.build(), which has already checked that the module is
   * present.
   */
  private DaggerApplicationComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * The order of assignments is required. Each create call reads the current field values, so
   * moving a line above the providers it takes would hand it a still-null field. For example,
   * moving the DataManager wiring above the preference wiring would pass null for
   * providePreferencesHelperProvider.
   */
  private void initialize(final Builder builder) {

    this.provideContextProvider = ApplicationModule_ProvideContextFactory.create(builder.applicationModule);

    this.provideApplicationProvider = ApplicationModule_ProvideApplicationFactory.create(builder.applicationModule);

    this.providePreferenceNameProvider = ApplicationModule_ProvidePreferenceNameFactory.create(builder.applicationModule);

    // DoubleCheck keeps the first AppPreferenceHelper, built from the context and the preference
    // name, and returns it on every later get().
    this.appPreferenceHelperProvider = DoubleCheck.provider(AppPreferenceHelper_Factory.create(
            provideContextProvider, providePreferenceNameProvider));

    // Wrapped again, so the module's preferences method runs at most once through this provider.
    this.providePreferencesHelperProvider = DoubleCheck.provider(ApplicationModule_ProvidePreferencesHelperFactory.create(
            builder.applicationModule, appPreferenceHelperProvider));

    this.provideBasicAuthInfoProvider = ApplicationModule_ProvideBasicAuthInfoFactory.create(builder.applicationModule);

    // ApiHeader is not cached here, but its only reader below is the cached appApiHelperProvider,
    // so this graph asks for it once.
    this.apiHeaderProvider = ApiHeader_Factory.create(provideBasicAuthInfoProvider);

    this.appApiHelperProvider = DoubleCheck.provider(AppApiHelper_Factory.create(apiHeaderProvider));

    this.provideApiHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideApiHelperFactory.create(
            builder.applicationModule, appApiHelperProvider));

    this.provideDatabaseNameProvider = ApplicationModule_ProvideDatabaseNameFactory.create(builder.applicationModule);

    // The no-op members injector means no fields of DBOpenHelper are injected; only constructor
    // arguments, the context and the database name, are supplied.
    this.dBOpenHelperProvider = DBOpenHelper_Factory.create(MembersInjectors.<DBOpenHelper>noOp(), provideContextProvider, provideDatabaseNameProvider);

    // AppDbHelper is unscoped, but provideDbHelperProvider below caches the module's result, so
    // one AppDbHelper is requested through this path.
    this.appDbHelperProvider = AppDbHelper_Factory.create(dBOpenHelperProvider);

    this.provideDbHelperProvider = DoubleCheck.provider(ApplicationModule_ProvideDbHelperFactory.create(
            builder.applicationModule, appDbHelperProvider));

    // AppDataManager receives the providers rather than instances. Because three of them are
    // DoubleCheck-wrapped, it sees the same shared helpers that any other consumer would get.
    this.appDataManagerProvider = DoubleCheck.provider(AppDataManager_Factory.create(
            provideContextProvider,
            providePreferencesHelperProvider,
            provideApiHelperProvider,
            provideDbHelperProvider));

    this.provideDataManagerProvider = DoubleCheck.provider(ApplicationModule_ProvideDataManagerFactory.create(builder.applicationModule, appDataManagerProvider));
  }

  @Override
  public void inject(MvpApp app) {
    // The no-op injector leaves the MvpApp unchanged; this graph has no members to set on it.
    MembersInjectors.<MvpApp>noOp().injectMembers(app);
  }

  @Override
  public Context context() {
    // Not cached here: every call goes back to the module's context method.
    return provideContextProvider.get();
  }

  @Override
  public Application application() {
    return provideApplicationProvider.get();
  }

  @Override
  public DataManager getDataManager() {
    // The first call builds the whole chain of preference, API and database helpers; later calls
    // return the same cached DataManager.
    return provideDataManagerProvider.get();
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {
    }

    /**
     * Fails with IllegalStateException naming ApplicationModule's canonical class name when the
     * module was never set.
     */
    public ApplicationComponent build() {
      if (applicationModule == null) {
        throw new IllegalStateException(ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      // A null module is rejected here with NullPointerException, so build() can only find it
      // unset, never null. Calling this twice keeps the last module passed.
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
