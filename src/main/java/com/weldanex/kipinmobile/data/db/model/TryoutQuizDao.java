/*
 * Maps TryoutQuiz objects, each holding title, description, kelas and pelajaran text, to the
 * TRYOUT_QUIZ table. All four text columns are nullable and are bound only when set. attachEntity
 * gives each quiz the DaoSession kept from the two-argument constructor.
 * TryoutQuiz.getQuestionList needs that session to reach TryoutQuestionDao and load the quiz's
 * questions. Column order is shared by Properties, CREATE TABLE, bind indexes and cursor offsets;
 * for example, PELAJARAN is ordinal 4, parameter 5 and cursor column offset + 4.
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
 * DAO for table "TRYOUT_QUIZ", in the form greenDAO generates.
 */
public class TryoutQuizDao extends AbstractDao<TryoutQuiz, Long> {

    public static final String TABLENAME = "TRYOUT_QUIZ";

    /**
     * Properties of entity TryoutQuiz.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * _id is the primary key column, which SQLite fills with a new rowid when an inserted quiz
         * has no id.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Title = new Property(1, String.class, "title", false, "TITLE");
        public final static Property Description = new Property(2, String.class, "description", false, "DESCRIPTION");
        public final static Property Kelas = new Property(3, String.class, "kelas", false, "KELAS");
        public final static Property Pelajaran = new Property(4, String.class, "pelajaran", false, "PELAJARAN");
    }

    /**
     * Null when the one-argument constructor is used; attached quizzes then have no session, and
     * getQuestionList throws DaoException.
     */
    private DaoSession daoSession;

    public TryoutQuizDao(DaoConfig config) {
        super(config);
    }

    public TryoutQuizDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No foreign key ties this table to TRYOUT_QUESTION; questions refer to a quiz only
        // through their QUIZ_ID value.
        db.execSQL("CREATE TABLE " + constraint + "\"TRYOUT_QUIZ\" (" + //
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"TITLE\" TEXT, " +
                "\"DESCRIPTION\" TEXT, " +
                "\"KELAS\" TEXT, " +
                "\"PELAJARAN\" TEXT);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Removes only quiz rows; TRYOUT_QUESTION keeps any rows whose QUIZ_ID pointed at them.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRYOUT_QUIZ\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TryoutQuiz entity) {
        // Cleared first because null text fields are skipped, and they must end up as SQL NULL
        // rather than as strings bound for an earlier quiz.
        stmt.clearBindings();

        Long id = entity.getId();
        // When the id is null, SQLite picks the rowid; for example, a quiz inserted while the
        // largest _id is 7 gets 8.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
        String kelas = entity.getKelas();
        if (kelas != null) {
            stmt.bindString(4, kelas);
        }
        String pelajaran = entity.getPelajaran();
        if (pelajaran != null) {
            stmt.bindString(5, pelajaran);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TryoutQuiz entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }
        String kelas = entity.getKelas();
        if (kelas != null) {
            stmt.bindString(4, kelas);
        }
        String pelajaran = entity.getPelajaran();
        if (pelajaran != null) {
            stmt.bindString(5, pelajaran);
        }
    }

    @Override
    protected final void attachEntity(TryoutQuiz entity) {
        // Runs the superclass step, then hands over the session, so the quiz's question list can
        // load on first access.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TryoutQuiz readEntity(Cursor cursor, int offset) {
        // Builds a new quiz with questionList still null, so its questions are queried only when
        // getQuestionList is first called.
        TryoutQuiz entity = new TryoutQuiz( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TryoutQuiz entity, int offset) {
        // Overwrites all five columns on an existing instance but keeps any cached questionList;
        // resetQuestionList makes the next access query again.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setKelas(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPelajaran(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
    }

    @Override
    protected final Long updateKeyAfterInsert(TryoutQuiz entity, long rowId) {
        // Stores SQLite's rowid in the quiz, so the same instance can be updated or deleted by key
        // afterwards.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TryoutQuiz entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TryoutQuiz entity) {
        // Expects a non-null quiz, and returns false while its id is unset.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
