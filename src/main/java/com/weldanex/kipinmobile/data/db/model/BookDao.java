/*
 * Maps Book objects to rows of the BOOK table for greenDAO's AbstractDao. It creates and drops the
 * table, binds a Book's fields into insert and update statements, and rebuilds Books from cursor
 * rows. The column index is the shared contract: Properties ordinals 0 to 6, the CREATE TABLE
 * column order, bind positions 1 to 7 and cursor offsets offset+0 to offset+6 all name the same
 * seven columns. Adding or moving a column means changing every one of them together.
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
 * DAO for table "BOOK", in the form greenDAO generates.
 */
public class BookDao extends AbstractDao<Book, Long> {

    public static final String TABLENAME = "BOOK";

    /**
     * Properties of entity Book.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument marks id as the primary key, stored in column _id; query builders
         * use these Property objects to name columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Identifier = new Property(2, String.class, "identifier", false, "IDENTIFIER");
        public final static Property Url = new Property(3, String.class, "url", false, "URL");
        public final static Property Cover = new Property(4, String.class, "cover", false, "COVER");
        public final static Property Kurikulum = new Property(5, String.class, "kurikulum", false, "KURIKULUM");
        public final static Property FolderId = new Property(6, Long.class, "folderId", false, "FOLDER_ID");
    }

    public BookDao(DaoConfig config) {
        super(config);
    }

    public BookDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left alone; with false, creating over an
        // existing BOOK table raises an SQL error. _id INTEGER PRIMARY KEY makes the id an alias
        // of SQLite's rowid, so an insert with a null id gets a fresh id, which
        // updateKeyAfterInsert copies back.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"BOOK\" (" + //
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"TITLE\" TEXT, " +
                "\"IDENTIFIER\" TEXT, " +
                "\"URL\" TEXT, " +
                "\"COVER\" TEXT, " +
                "\"KURIKULUM\" TEXT, " +
                "\"FOLDER_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BOOK\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Book entity) {
        // clearBindings comes first because greenDAO reuses statements. Without it, a null field
        // would keep the value bound for the previous Book instead of being written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // SQLite bind positions start at 1, so the column with ordinal n is bound at n+1. A
            // null id is left unbound, and SQLite assigns the row id.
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
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(5, cover);
        }
        String kurikulum = entity.getKurikulum();
        if (kurikulum != null) {
            stmt.bindString(6, kurikulum);
        }
        Long folderId = entity.getFolderId();
        if (folderId != null) {
            stmt.bindLong(7, folderId);
        }
    }

    /**
     * The same binding as the DatabaseStatement version, for the plain Android statement type; the
     * two must be kept in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, Book entity) {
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
        String cover = entity.getCover();
        if (cover != null) {
            stmt.bindString(5, cover);
        }
        String kurikulum = entity.getKurikulum();
        if (kurikulum != null) {
            stmt.bindString(6, kurikulum);
        }
        Long folderId = entity.getFolderId();
        if (folderId != null) {
            stmt.bindLong(7, folderId);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, which is not 0 when the
        // query also returns other columns.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public Book readEntity(Cursor cursor, int offset) {
        Book entity = new Book( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
        return entity;
    }

    /**
     * Fills an existing Book in place instead of creating one, column for column as above.
     */
    @Override
    public void readEntity(Cursor cursor, Book entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setIdentifier(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCover(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setKurikulum(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFolderId(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
    }

    @Override
    protected final Long updateKeyAfterInsert(Book entity, long rowId) {
        // Copies the new row id into the Book. For example, if the database assigns row 5, the
        // Book's id becomes 5L and 5 is returned.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(Book entity) {
        // Returns null for a null entity; hasKey below instead expects a non-null entity.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(Book entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true lets greenDAO's update calls rewrite a Book's row by its id.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
