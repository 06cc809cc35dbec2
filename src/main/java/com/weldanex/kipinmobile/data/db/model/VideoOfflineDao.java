/*
 * Maps VideoOffline objects to the VIDEO_OFFLINE table through greenDAO's AbstractDao, keyed by
 * the Long id kept in the _id column. The static createTable and dropTable issue the table SQL,
 * bindValues copies an entity into a statement's four parameters in column order, and readKey and
 * the readEntity methods read the same four columns back from a cursor starting at a given offset.
 * Properties records that same order, so a new column has to go in at the same position in the
 * table SQL, Properties, both bindValues methods, both readEntity methods and the entity
 * constructor.
 */
package com.weldanex.kipinmobile.data.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VIDEO_OFFLINE", in the form greenDAO generates.
 */
public class VideoOfflineDao extends AbstractDao<VideoOffline, Long> {

    public static final String TABLENAME = "VIDEO_OFFLINE";

    /**
     * Properties of entity VideoOffline.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal, Java type, field name, primary-key flag and column name; ordinal 0 is _id,
         * which matches the offset + 0 reads below.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Identifier = new Property(2, String.class, "identifier", false, "IDENTIFIER");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
    }

    public VideoOfflineDao(DaoConfig config) {
        super(config);
    }

    public VideoOfflineDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "VIDEO_OFFLINE"
        // (...), so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"VIDEO_OFFLINE\" (" + //
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"TITLE\" TEXT, " +
                "\"IDENTIFIER\" TEXT, " +
                "\"URL\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VIDEO_OFFLINE\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VideoOffline entity) {
        // Clearing first means a reused statement carries no value over from a previous entity;
        // any field that stays null below is then bound as SQL NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 unbound, so SQLite picks a new row id for the INTEGER
        // PRIMARY KEY column.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String identifier = entity.getIdentifier();
        if (identifier != null) {
            stmt.bindString(3, identifier);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VideoOffline entity) {
        // Same binding as the DatabaseStatement variant above, for the platform SQLiteStatement;
        // parameters are 1-based, so 1 is _id and 4 is URL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String identifier = entity.getIdentifier();
        if (identifier != null) {
            stmt.bindString(3, identifier);
        }
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Columns are read at offset + n so the entity can sit anywhere in a wider cursor; with
        // offset 5, _id is column 5 and URL is column 8.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public VideoOffline readEntity(Cursor cursor, int offset) {
        VideoOffline entity = new VideoOffline( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, VideoOffline entity, int offset) {
        // Fills an existing entity in place; a NULL column sets the field to null instead of
        // keeping its old value.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdentifier(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(VideoOffline entity, long rowId) {
        // Receives the row id SQLite assigned on insert; storing it in the entity makes getKey and
        // hasKey report the stored row from then on.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(VideoOffline entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(VideoOffline entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
