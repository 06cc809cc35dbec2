/*
 * Dagger generates this component, which fills the @Inject members of the listed screens,
 * fragments and dialog. It draws on ActivityModule and on ApplicationComponent, so the context,
 * application and DataManager that ApplicationComponent exposes are available here. Each caller
 * must build the component and call inject on itself before it uses any injected field.
 */
package com.weldanex.kipinmobile.di.components;

import com.weldanex.kipinmobile.di.PerActivity;
import com.weldanex.kipinmobile.di.modules.ActivityModule;
import com.weldanex.kipinmobile.ui.bykelas.ByKelas;
import com.weldanex.kipinmobile.ui.bykelas.pengguna.Pengguna;
import com.weldanex.kipinmobile.ui.home.Home;
import com.weldanex.kipinmobile.ui.home.dashboard.Dashboard;
import com.weldanex.kipinmobile.ui.home.download.DownloadFragment;
import com.weldanex.kipinmobile.ui.home.profile.Profile;
import com.weldanex.kipinmobile.ui.library.Library;
import com.weldanex.kipinmobile.ui.login.Login;
import com.weldanex.kipinmobile.ui.login.forgot.Forgot;
import com.weldanex.kipinmobile.ui.login.register.Register;
import com.weldanex.kipinmobile.ui.online.Online;
import com.weldanex.kipinmobile.ui.online.downloaddialog.YesNoDialog;
import com.weldanex.kipinmobile.ui.splash.Splash;
import com.weldanex.kipinmobile.ui.tryout.Attempt;
import com.weldanex.kipinmobile.ui.tryout.history.TryoutHistory;

import dagger.Component;

@PerActivity
@Component(
        dependencies = ApplicationComponent.class,
        modules = ActivityModule.class
)
public interface ActivityComponent {

    /**
     * Injection goes by the declared parameter type, so each concrete class needs its own
     * overload. A subclass passed in gets only this type's members filled.
     */
    void inject(ByKelas byKelas);

    void inject(Pengguna pengguna);

    void inject(Home home);

    void inject(Dashboard dashboard);

    void inject(DownloadFragment downloadFragment);

    void inject(Profile profile);

    void inject(Library library);

    void inject(Login login);

    void inject(Forgot forgot);

    void inject(Register register);

    void inject(Online online);

    void inject(YesNoDialog yesNoDialog);

    void inject(Splash splash);

    void inject(Attempt attempt);

    void inject(TryoutHistory tryoutHistory);

}
