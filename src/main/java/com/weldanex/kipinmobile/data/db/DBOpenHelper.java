/*
 * Opens the greenDAO database under the injected name and applies hand-written schema steps on
 * upgrade, chosen only by the old version number.
 */
package com.weldanex.kipinmobile.data.db;

import android.content.Context;
import android.util.Log;

import com.weldanex.kipinmobile.data.db.model.DaoMaster;
import com.weldanex.kipinmobile.di.ApplicationContext;
import com.weldanex.kipinmobile.di.DatabaseInfo;
import com.weldanex.kipinmobile.utils.AppLog;

import javax.inject.Inject;

import org.greenrobot.greendao.database.Database;

public class DBOpenHelper extends DaoMaster.OpenHelper {

    private static final String TAG = "DbOpenHelper";

    @Inject
    public DBOpenHelper(@ApplicationContext Context context, @DatabaseInfo String name) {
        super(context, name);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        // The parent upgrade runs first, before the version-specific steps below.
        super.onUpgrade(db, oldVersion, newVersion);

        Log.d(TAG, "upgrading from " + oldVersion + " to " + newVersion);

        // Cases do not fall through. From version 2 the two DBResult columns are added, so 2 to 3
        // runs both ALTERs. From version 1 nothing runs here, and any other old version is only
        // logged.
        switch (oldVersion) {
            case 2:
                AppLog.w(TAG, "altering table DBResult : v"+oldVersion+" to v"+newVersion);
                db.execSQL("ALTER TABLE DBResult ADD COLUMN 'grade' TEXT;");
                db.execSQL("ALTER TABLE DBResult ADD COLUMN 'noq' INTEGER;");
                break;
            case 1:
                break;
            default:
                Log.d(TAG, "Don't know what to do with version " + oldVersion + " to " + newVersion);
                break;
        }
    }
}
