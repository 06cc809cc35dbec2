/*
 * Stores the signed-in user's details, a first-run flag and a per-install random id in one private
 * SharedPreferences store whose name is injected. setLogin writes the profile, token and a login
 * timestamp, and getUser and getUserMap read them back with empty-string defaults. isLoggedIn
 * decides from the timestamp and wifi status keys. setLogout removes the timestamp, which is
 * enough to make isLoggedIn report false afterwards. Among the methods returning an Observable,
 * only setLogout defers its work to subscription; the rest act at call time.
 */
package com.weldanex.kipinmobile.data.pref;

import android.content.Context;
import android.content.SharedPreferences;

import com.weldanex.kipinmobile.data.net.model.KpAuthResponse;
import com.weldanex.kipinmobile.di.ApplicationContext;
import com.weldanex.kipinmobile.di.PreferenceInfo;
import com.weldanex.kipinmobile.utils.AppLog;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.UUID;
import java.util.concurrent.Callable;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class AppPreferenceHelper implements PreferenceHelper {
    private static final String TAG = "AppPreferencesHelper";

    /**
     * These public keys double as the map keys returned by getUser and getUserMap, so callers look
     * values up with these constants.
     */
    public static final String KEY_WIFI_LOGIN_STATUS = "wifiid_status";
    public static final String KEY_WIFI_LOGIN_EXPIRED = "wifiid_expired";
    public static final String KEY_EMAIL = "email_login";
    public static final String KEY_FULLNAME = "fullname_login";
    public static final String KEY_TIMESTAP = "timestamp_login";
    public static final String KEY_TOKEN = "token_login";
    public static final String KEY_USERNAME = "username_login";
    public static final String KEY_PHONE = "phone_login";
    public static final String KEY_GUID = "guid_login";

    public static final String PREF_KEY_REF_CODE = "KEY_REF_CODE";

    private static final String KEY_IDENTITY = "identity";
    private static final String PREF_KEY_IS_FIRST = "KEY_FIRST_TIME";

    private final SharedPreferences mPreferences;

    @Inject
    public AppPreferenceHelper(@ApplicationContext Context context, @PreferenceInfo String prefFileName) {
        // MODE_PRIVATE keeps the store readable only by this app; every method shares this one
        // instance.
        mPreferences = context.getSharedPreferences(prefFileName, Context.MODE_PRIVATE);
    }


    @Override
    public boolean isFirstTime() {
        // Defaults to true, so a fresh install counts as first run until setFirstTime stores
        // false.
        return mPreferences.getBoolean(PREF_KEY_IS_FIRST, true);
    }

    @Override
    public void setFirstTime() {
        mPreferences.edit().putBoolean(PREF_KEY_IS_FIRST, false).apply();

        // Stores a new random UUID each time this runs, replacing any earlier one; getUserMap
        // exposes it, getUser does not.
        String guid = UUID.randomUUID().toString();
        mPreferences.edit().putString(KEY_GUID, guid).apply();
    }

    @Override
    public Observable<Boolean> setLogin(KpAuthResponse.LoginResponse re) {
        AppLog.w("PrefHelper","seting login");

        // Each value gets its own edit and apply, so the writes are queued separately; the
        // returned just(true) is built after the writes, whether or not anyone subscribes.
        Long timestamp = System.currentTimeMillis();
        mPreferences.edit().putLong(KEY_TIMESTAP, timestamp).apply();
        mPreferences.edit().putString(KEY_EMAIL, re.getRespond().getEmail()).apply();
        // First and last name are joined with one space, for example first name X and last name Y
        // give X Y.
        mPreferences.edit().putString(KEY_FULLNAME, re.getRespond().getFirstName()
                + " " + re.getRespond().getLastName()).apply();
        mPreferences.edit().putString(KEY_USERNAME, re.getRespond().getUsername()).apply();
        mPreferences.edit().putString(KEY_PHONE, re.getRespond().getPhone()).apply();
        mPreferences.edit().putString(KEY_TOKEN, re.getToken()).apply();
        mPreferences.edit().putString(PREF_KEY_REF_CODE, re.getRespond().getReffCode()).apply();

        // isLoggedIn compares this status against its -2 default, so any stored value counts as
        // logged in there.
        mPreferences.edit().putInt(KEY_WIFI_LOGIN_STATUS, 1).apply();

        return Observable.just(true);
    }

    @Override
    public Observable<HashMap<String, String>> getUser() {
        HashMap<String, String> user = new HashMap<>();

        // Absent keys read as empty strings, and the timestamp below becomes the text -1 when no
        // login has been stored.
        user.put(KEY_EMAIL, mPreferences.getString(KEY_EMAIL, ""));
        user.put(KEY_FULLNAME, mPreferences.getString(KEY_FULLNAME, ""));
        user.put(KEY_PHONE, mPreferences.getString(KEY_PHONE, ""));
        user.put(KEY_USERNAME, mPreferences.getString(KEY_USERNAME, ""));
        user.put(PREF_KEY_REF_CODE, mPreferences.getString(PREF_KEY_REF_CODE, ""));

        //Calon wifi login
        user.put(KEY_WIFI_LOGIN_EXPIRED, mPreferences.getString(KEY_WIFI_LOGIN_EXPIRED, ""));

        // getting user details from session
        user.put(KEY_TIMESTAP, String.valueOf(mPreferences.getLong(KEY_TIMESTAP, -1)));
        user.put(KEY_TOKEN, String.valueOf(mPreferences.getString(KEY_TOKEN, "")));

        // return user
        return Observable.just(user);
    }

    @Override
    public HashMap<String, String> getUserMap() {
        // Does the same reads as getUser plus the GUID from setFirstTime, and returns the map
        // directly instead of wrapping it in an Observable.
        HashMap<String, String> user = new HashMap<>();

        user.put(KEY_EMAIL, mPreferences.getString(KEY_EMAIL, ""));
        user.put(KEY_FULLNAME, mPreferences.getString(KEY_FULLNAME, ""));
        user.put(KEY_PHONE, mPreferences.getString(KEY_PHONE, ""));
        user.put(KEY_USERNAME, mPreferences.getString(KEY_USERNAME, ""));
        user.put(PREF_KEY_REF_CODE, mPreferences.getString(PREF_KEY_REF_CODE, ""));
        user.put(KEY_GUID, mPreferences.getString(KEY_GUID, ""));

        //Calon wifi login
        user.put(KEY_WIFI_LOGIN_EXPIRED, mPreferences.getString(KEY_WIFI_LOGIN_EXPIRED, ""));

        // getting user details from session
        user.put(KEY_TIMESTAP, String.valueOf(mPreferences.getLong(KEY_TIMESTAP, -1)));
        user.put(KEY_TOKEN, String.valueOf(mPreferences.getString(KEY_TOKEN, "")));

        // return user
        return user;
    }

    @Override
    public Observable<Boolean> setTemporaryPhone(String phone) {
        // Overwrites only the stored phone; a later setLogin replaces it with the profile phone.
        mPreferences.edit().putString(KEY_PHONE, phone).apply();
        return Observable.just(true);
    }

    @Override
    public Observable<Boolean> setLogout() {

        // fromCallable defers the removals until subscription, so calling setLogout without
        // subscribing changes nothing.
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // The timestamp is removed with commit, which writes synchronously and reports
                // success; that result is what the Observable emits. The other removals use apply
                // and are not reflected in it. Token, ref code, wifi status and GUID stay stored.
                boolean status = mPreferences.edit().remove(KEY_TIMESTAP).commit();
                mPreferences.edit().remove(KEY_EMAIL).apply();
                mPreferences.edit().remove(KEY_FULLNAME).apply();
                mPreferences.edit().remove(KEY_USERNAME).apply();
                mPreferences.edit().remove(KEY_PHONE).apply();
                AppLog.w(TAG, "removing key " + KEY_TIMESTAP +" success " +status);
                return status;
            }
        });
    }

    @Override
    public Observable<Boolean> isLoggedIn() {
        // A timestamp of -1 means none is stored; after setLogout removes it, this reads -1 and
        // the method emits false even though the wifi status remains 1.
        long tstamp = mPreferences.getLong(KEY_TIMESTAP, -1);
        int isLogLocal = mPreferences.getInt(KEY_WIFI_LOGIN_STATUS, -2);
        String isLogExp = mPreferences.getString(KEY_WIFI_LOGIN_EXPIRED,"");
        AppLog.w(TAG, "is Logged in timestamp " + tstamp + ", wifilogin "+ isLogLocal);
        // logged in only when both a login timestamp and a wifi login status are stored
        if(tstamp == -1 || isLogLocal == -2) return Observable.just(false);

        return Observable.just(true);
    }

    @Override
    public Observable<Boolean> updateToken(String token) {
        AppLog.w(TAG, "updating new token...");
        // Replaces only the token; the other session keys and the login timestamp are untouched.
        mPreferences.edit().putString(KEY_TOKEN, token).apply();
        return Observable.just(true);
    }


}
