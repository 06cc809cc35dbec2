/*
 * Singleton-scoped root component built from ApplicationModule. Its provision methods are the only
 * objects dependent components such as ActivityComponent can reach, and inject fills MvpApp's
 * members.
 */
package com.weldanex.kipinmobile.di.components;

import android.app.Application;
import android.content.Context;

import com.weldanex.kipinmobile.MvpApp;
import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.di.ApplicationContext;
import com.weldanex.kipinmobile.di.modules.ApplicationModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {

    /**
     * The qualifier must match the one on the provider, or Dagger finds no binding.
     */
    @ApplicationContext
    Context context();

    Application application();

    DataManager getDataManager();

    void inject(MvpApp mvpApp);

}
