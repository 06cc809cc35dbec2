/*
 * Dagger module that binds application-wide objects. It exposes the Application passed to its
 * constructor both as itself and as the qualified Context, and supplies fixed strings under the
 * BasicAuthInfo, DatabaseInfo and PreferenceInfo qualifiers. It also maps the DbHelper,
 * PreferenceHelper, ApiHelper and DataManager interfaces onto their App implementations as
 * singletons, so every injection of one of those interfaces within a component shares one
 * instance.
 */
package com.weldanex.kipinmobile.di.modules;

import android.app.Application;
import android.content.Context;

import com.weldanex.kipinmobile.data.AppDataManager;
import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.data.db.AppDbHelper;
import com.weldanex.kipinmobile.data.db.DbHelper;
import com.weldanex.kipinmobile.data.net.ApiHelper;
import com.weldanex.kipinmobile.data.net.AppApiHelper;
import com.weldanex.kipinmobile.data.pref.AppPreferenceHelper;
import com.weldanex.kipinmobile.data.pref.PreferenceHelper;
import com.weldanex.kipinmobile.di.ApplicationContext;
import com.weldanex.kipinmobile.di.BasicAuthInfo;
import com.weldanex.kipinmobile.di.DatabaseInfo;
import com.weldanex.kipinmobile.di.PreferenceInfo;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

@Module
public class ApplicationModule {

    /**
     * This is the single source for both the Application and the ApplicationContext bindings, so
     * the two always refer to the same object.
     */
    private final Application mApplication;

    public ApplicationModule(Application app) {
        mApplication = app;
    }

    @Provides
    Application provideApplication() {
        return mApplication;
    }

    @ApplicationContext
    @Provides
    Context provideContext()  {
        return mApplication;
    }

    /**
     * Returns a fixed literal, which is never null, so the null check in its factory always
     * passes.
     */
    @BasicAuthInfo
    @Provides
    String provideBasicAuthInfo() {
        return "";
    }

    @DatabaseInfo
    @Provides
    String provideDatabaseName() {
        // The file name handed to anything that injects the DatabaseInfo string.
        return "kipin_mvp.db";
    }

    /**
     * The AppDbHelper argument is built by Dagger; the Singleton scope makes the component reuse
     * the result instead of calling this method again.
     */
    @Provides
    @Singleton
    DbHelper provideDbHelper(AppDbHelper appDbHelper) {
        return appDbHelper;
    }

    @Provides
    @Singleton
    PreferenceHelper providePreferencesHelper(AppPreferenceHelper appPreferenceHelper) {
            return appPreferenceHelper;
    }

    @PreferenceInfo
    @Provides
    String providePreferenceName() {
            // A fixed name for the preferences file, supplied to anything that asks for the
            // PreferenceInfo string.
            return "mindorks_pref";
    }

    @Provides
    @Singleton
    ApiHelper provideApiHelper(AppApiHelper appApiHelper) {
        return appApiHelper;
    }

    /**
     * The DataManager binding shares the singleton scope of the helpers above, so every injection
     * site sees one AppDataManager.
     */
    @Provides
    @Singleton
    DataManager provideDataManager(AppDataManager appDataManager) {
        return appDataManager;
    }
}
