/*
 * Stores TryoutResult objects in the DBResult table and reads them back. bindValues fills
 * parameters 1 to 9 in Properties order. It skips nullable fields that are null and always binds
 * the primitive duration, grade and noq. The readEntity methods read the same columns from the
 * cursor starting at offset. The table has no foreign key to the quiz tables; quiz name, kelas and
 * pelajaran are kept as text in each row. After an insert, updateKeyAfterInsert writes SQLite's
 * rowid into the entity's id.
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
 * DAO for table "DBResult", in the form greenDAO generates.
 */
public class TryoutResultDao extends AbstractDao<TryoutResult, Long> {

    /**
     * The table name does not follow the entity's class name, so raw SQL against this table must
     * use DBResult.
     */
    public static final String TABLENAME = "DBResult";

    /**
     * Properties of entity TryoutResult.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property QuizName = new Property(1, String.class, "quizName", false, "QUIZ_NAME");
        public final static Property Kelas = new Property(2, String.class, "kelas", false, "KELAS");
        public final static Property Pelajaran = new Property(3, String.class, "pelajaran", false, "PELAJARAN");
        public final static Property Correct = new Property(4, Long.class, "correct", false, "CORRECT");
        public final static Property Wrong = new Property(5, Long.class, "wrong", false, "WRONG");
        /**
         * Ordinals 6 to 8 use primitive types, matching the NOT NULL columns in createTable, while
         * Correct and Wrong use Long and stay nullable.
         */
        public final static Property Duration = new Property(6, long.class, "duration", false, "DURATION");
        public final static Property Grade = new Property(7, double.class, "grade", false, "GRADE");
        public final static Property Noq = new Property(8, int.class, "noq", false, "NOQ");
    }

    public TryoutResultDao(DaoConfig config) {
        super(config);
    }

    public TryoutResultDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // GRADE is declared REAL, bound with bindDouble and read with getDouble, so a value such
        // as 87.5 comes back unchanged.
        db.execSQL("CREATE TABLE " + constraint + "\"DBResult\" (" + //
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"QUIZ_NAME\" TEXT, " +
                "\"KELAS\" TEXT, " +
                "\"PELAJARAN\" TEXT, " +
                "\"CORRECT\" INTEGER, " +
                "\"WRONG\" INTEGER, " +
                "\"DURATION\" INTEGER NOT NULL, " +
                "\"GRADE\" REAL NOT NULL, " +
                "\"NOQ\" INTEGER NOT NULL);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DBResult\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TryoutResult entity) {
        // Clearing matters because nullable fields are skipped when null, and they must store NULL
        // rather than a value bound for an earlier result.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String quizName = entity.getQuizName();
        if (quizName != null) {
            stmt.bindString(2, quizName);
        }
        String kelas = entity.getKelas();
        if (kelas != null) {
            stmt.bindString(3, kelas);
        }
        String pelajaran = entity.getPelajaran();
        if (pelajaran != null) {
            stmt.bindString(4, pelajaran);
        }
        Long correct = entity.getCorrect();
        // A null value leaves CORRECT as NULL in the row, and readEntity turns that back into
        // null.
        if (correct != null) {
            stmt.bindLong(5, correct);
        }
        Long wrong = entity.getWrong();
        if (wrong != null) {
            stmt.bindLong(6, wrong);
        }
        // Bound without a null check because these getters return primitives; a result built with
        // the no-argument constructor stores 0, 0.0 and 0.
        stmt.bindLong(7, entity.getDuration());
        stmt.bindDouble(8, entity.getGrade());
        // noq is an int widened to long for binding, and read back with getInt.
        stmt.bindLong(9, entity.getNoq());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TryoutResult entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String quizName = entity.getQuizName();
        if (quizName != null) {
            stmt.bindString(2, quizName);
        }
        String kelas = entity.getKelas();
        if (kelas != null) {
            stmt.bindString(3, kelas);
        }
        String pelajaran = entity.getPelajaran();
        if (pelajaran != null) {
            stmt.bindString(4, pelajaran);
        }
        Long correct = entity.getCorrect();
        if (correct != null) {
            stmt.bindLong(5, correct);
        }
        Long wrong = entity.getWrong();
        if (wrong != null) {
            stmt.bindLong(6, wrong);
        }
        stmt.bindLong(7, entity.getDuration());
        stmt.bindDouble(8, entity.getGrade());
        stmt.bindLong(9, entity.getNoq());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TryoutResult readEntity(Cursor cursor, int offset) {
        // Cursor columns offset + 0 to offset + 8 follow the Properties ordinals. Only the first
        // six go through isNull, because the last three columns are NOT NULL and map to
        // primitives.
        TryoutResult entity = new TryoutResult( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5),
            cursor.getLong(offset + 6),
            cursor.getDouble(offset + 7),
            cursor.getInt(offset + 8));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TryoutResult entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuizName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKelas(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPelajaran(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // isNull is checked first, so a NULL stays null instead of becoming whatever getLong
        // yields for a NULL column.
        entity.setCorrect(cursor.isNull(offset + 4) ? null : cursor.getLong(offset + 4));
        entity.setWrong(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setDuration(cursor.getLong(offset + 6));
        entity.setGrade(cursor.getDouble(offset + 7));
        // Overwrites every field of the existing instance, including its id.
        entity.setNoq(cursor.getInt(offset + 8));
    }

    @Override
    protected final Long updateKeyAfterInsert(TryoutResult entity, long rowId) {
        // The rowid from the insert becomes the entity's id, so a later update or delete of this
        // instance targets the same row.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TryoutResult entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TryoutResult entity) {
        // Expects a non-null result, and returns false while its id is unset, such as right after
        // the no-argument constructor.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
