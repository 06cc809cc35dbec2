/*
 * Maps TryoutOption objects to the TRYOUT_OPTION table and loads every option of one question.
 * Columns keep the same order in Properties, the CREATE TABLE text, the bind indexes and the
 * cursor offsets. The boolean IS_CORRECT is stored as the integer 1 or 0 and read back with any
 * nonzero value meaning true. _queryTryoutQuestion_Options builds one shared query on first use,
 * then runs a per-thread copy with the given question id. TryoutQuestion.getOptions calls it to
 * fill its options list.
 */
package com.weldanex.kipinmobile.data.db.model;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import java.util.List;

import org.greenrobot.greendao.query.Query;
import org.greenrobot.greendao.query.QueryBuilder;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TRYOUT_OPTION", in the form greenDAO generates.
 */
public class TryoutOptionDao extends AbstractDao<TryoutOption, Long> {

    public static final String TABLENAME = "TRYOUT_OPTION";

    /**
     * Properties of entity TryoutOption.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Label = new Property(1, String.class, "label", false, "LABEL");
        /**
         * Declared as primitive boolean, which is why the table marks IS_CORRECT NOT NULL and
         * bindValues binds it unconditionally.
         */
        public final static Property IsCorrect = new Property(2, boolean.class, "isCorrect", false, "IS_CORRECT");
        public final static Property QuestionId = new Property(3, Long.class, "questionId", false, "QUESTION_ID");
    }

    /**
     * Built lazily by _queryTryoutQuestion_Options and then kept for the life of this DAO; its
     * creation is guarded by synchronizing on the DAO.
     */
    private Query<TryoutOption> tryoutQuestion_OptionsQuery;

    public TryoutOptionDao(DaoConfig config) {
        super(config);
    }

    public TryoutOptionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TRYOUT_OPTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"LABEL\" TEXT, " +
                "\"IS_CORRECT\" INTEGER NOT NULL, " +
                "\"QUESTION_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRYOUT_OPTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TryoutOption entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(2, label);
        }
        // Bound in every case, unlike the nullable columns: true is stored as 1 and false as 0.
        stmt.bindLong(3, entity.getIsCorrect() ? 1L: 0L);
        Long questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindLong(4, questionId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TryoutOption entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String label = entity.getLabel();
        if (label != null) {
            stmt.bindString(2, label);
        }
        stmt.bindLong(3, entity.getIsCorrect() ? 1L: 0L);
        Long questionId = entity.getQuestionId();
        if (questionId != null) {
            stmt.bindLong(4, questionId);
        }
    }

    /** Internal query to resolve the "options" to-many relationship of TryoutQuestion. */
    public List<TryoutOption> _queryTryoutQuestion_Options(Long questionId) {
        // The lock covers only building the query, so two threads arriving together build it once.
        // The query itself runs outside the lock on a thread-local copy.
        synchronized (this) {
            if (tryoutQuestion_OptionsQuery == null) {
                QueryBuilder<TryoutOption> queryBuilder = queryBuilder();
                // The null here is only a placeholder for parameter 0, which each call replaces
                // through setParameter.
                queryBuilder.where(Properties.QuestionId.eq(null));
                // Results come back in ascending id order, so stored ids 6, 4, 5 are returned as
                // 4, 5, 6.
                queryBuilder.orderRaw("T.'_id' ASC");
                tryoutQuestion_OptionsQuery = queryBuilder.build();
            }
        }
        // forCurrentThread gives each thread its own query instance, so setting parameter 0 here
        // cannot change the id another thread is querying with.
        Query<TryoutOption> query = tryoutQuestion_OptionsQuery.forCurrentThread();
        query.setParameter(0, questionId);
        return query.list();
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TryoutOption readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward in Properties order, which lets this code read an
        // option from a row where other columns come first.
        TryoutOption entity = new TryoutOption( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.getShort(offset + 2) != 0,
            cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TryoutOption entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setLabel(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // Uses the same nonzero test as the constructor path: a stored 0 gives false, and any
        // other integer, such as 1 or 2, gives true.
        entity.setIsCorrect(cursor.getShort(offset + 2) != 0);
        entity.setQuestionId(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
    }

    @Override
    protected final Long updateKeyAfterInsert(TryoutOption entity, long rowId) {
        // The rowid SQLite reports for the insert becomes the option's id, so later updates and
        // deletes through this DAO address the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TryoutOption entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TryoutOption entity) {
        // Expects a non-null entity, since unlike getKey it does no null check. Returns false for
        // an option whose id is still unset, such as one built with the no-argument constructor.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
