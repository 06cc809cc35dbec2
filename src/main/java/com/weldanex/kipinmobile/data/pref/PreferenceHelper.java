/*
 * Declares the stored-session operations the app uses, implemented by AppPreferenceHelper over
 * SharedPreferences; six of the nine return an Observable, while the first-run pair and getUserMap
 * work synchronously.
 */
package com.weldanex.kipinmobile.data.pref;

import com.weldanex.kipinmobile.data.net.model.KpAuthResponse;

import io.reactivex.Observable;

import java.util.HashMap;

public interface PreferenceHelper {

    boolean isFirstTime();

    void setFirstTime();

    Observable<Boolean> setLogin(KpAuthResponse.LoginResponse re);

    Observable<HashMap<String, String>> getUser();

    HashMap<String, String> getUserMap();

    Observable<Boolean> setTemporaryPhone(String phone);

    Observable<Boolean> setLogout();

    Observable<Boolean> isLoggedIn();

    Observable<Boolean> updateToken(String token);

}
