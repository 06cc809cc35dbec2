/*
 * Registers the seven DAOs of the app's schema, creates or drops all their tables, and ties them
 * to one schema version. An instance wraps an open database and collects a DaoConfig for each
 * registered DAO. newSession hands those configs to a DaoSession, which builds the DAOs from them.
 * OpenHelper opens the database file and creates every table when the file is new.
 */
package com.weldanex.kipinmobile.data.db.model;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version {@value #SCHEMA_VERSION}): knows all DAOs, in the form
 * greenDAO generates. Version 3 is the one that has the grade and noq columns of DBResult.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to AbstractDaoMaster and to the open helper. Raising it makes Android's open
     * helper call onUpgrade on databases stored at a lower version, and OpenHelper does not
     * override onUpgrade.
     */
    public static final int SCHEMA_VERSION = 3;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // Every DAO registered in the constructor needs its table created here and dropped below;
        // otherwise sessions query a table that does not exist.
        BookDao.createTable(db, ifNotExists);
        FolderDao.createTable(db, ifNotExists);
        VideoOfflineDao.createTable(db, ifNotExists);
        TryoutQuizDao.createTable(db, ifNotExists);
        TryoutQuestionDao.createTable(db, ifNotExists);
        TryoutOptionDao.createTable(db, ifNotExists);
        TryoutResultDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        BookDao.dropTable(db, ifExists);
        FolderDao.dropTable(db, ifExists);
        VideoOfflineDao.dropTable(db, ifExists);
        TryoutQuizDao.dropTable(db, ifExists);
        TryoutQuestionDao.dropTable(db, ifExists);
        TryoutOptionDao.dropTable(db, ifExists);
        TryoutResultDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    /**
     * Each registerDaoClass call builds the DaoConfig that DaoSession later looks up by DAO class.
     * If a DAO is left out here, that lookup returns null and the session constructor fails.
     */
    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        registerDaoClass(BookDao.class);
        registerDaoClass(FolderDao.class);
        registerDaoClass(VideoOfflineDao.class);
        registerDaoClass(TryoutQuizDao.class);
        registerDaoClass(TryoutQuestionDao.class);
        registerDaoClass(TryoutOptionDao.class);
        registerDaoClass(TryoutResultDao.class);
    }

    /**
     * Uses Session identity scope, so within one session, loading the same key returns the same
     * cached object.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passes false because onCreate runs only for a new database file, where none of the
            // tables exist yet.
            createAllTables(db, false);
        }
    }
}
