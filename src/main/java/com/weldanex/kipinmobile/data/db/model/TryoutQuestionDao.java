/*
 * Maps TryoutQuestion objects to TRYOUT_QUESTION and loads the questions of one quiz, ordered by
 * id. Each entity passed through attachEntity receives the DaoSession, which
 * TryoutQuestion.getOptions needs later to reach TryoutOptionDao. _queryTryoutQuiz_QuestionList
 * serves TryoutQuiz.getQuestionList and works like the option lookup: one query is built on first
 * use, then a per-thread copy runs with the quiz id. Column order is shared by Properties, CREATE
 * TABLE, bind indexes and cursor offsets.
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
 * DAO for table "TRYOUT_QUESTION", in the form greenDAO generates.
 */
public class TryoutQuestionDao extends AbstractDao<TryoutQuestion, Long> {

    public static final String TABLENAME = "TRYOUT_QUESTION";

    /**
     * Properties of entity TryoutQuestion.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Question = new Property(1, String.class, "question", false, "QUESTION");
        public final static Property QuizId = new Property(2, Long.class, "quizId", false, "QUIZ_ID");
    }

    /**
     * Stays null when the one-argument constructor is used. attachEntity then hands null to each
     * question, and that question's getOptions throws DaoException.
     */
    private DaoSession daoSession;

    /**
     * Shared query for the quiz lookup, created once under the DAO's lock and reused on every
     * call.
     */
    private Query<TryoutQuestion> tryoutQuiz_QuestionListQuery;

    public TryoutQuestionDao(DaoConfig config) {
        super(config);
    }

    public TryoutQuestionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
        // Kept so attachEntity can pass it on; a question gets its session only through
        // __setDaoSession.
        this.daoSession = daoSession;
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TRYOUT_QUESTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY, " +
                "\"QUESTION\" TEXT, " +
                "\"QUIZ_ID\" INTEGER);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TRYOUT_QUESTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TryoutQuestion entity) {
        // Cleared so that a null question or quiz id is bound as SQL NULL rather than as a value
        // left from a previous entity on this statement.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(2, question);
        }
        Long quizId = entity.getQuizId();
        // A null quizId stores NULL, and such a question never matches the quiz lookup, because
        // that filters on QUIZ_ID equal to a given id.
        if (quizId != null) {
            stmt.bindLong(3, quizId);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TryoutQuestion entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        String question = entity.getQuestion();
        if (question != null) {
            stmt.bindString(2, question);
        }
        Long quizId = entity.getQuizId();
        if (quizId != null) {
            stmt.bindLong(3, quizId);
        }
    }

    @Override
    protected final void attachEntity(TryoutQuestion entity) {
        // After the superclass step, the question receives the session, so it can resolve its
        // options list lazily on first access.
        super.attachEntity(entity);
        entity.__setDaoSession(daoSession);
    }

    /** Internal query to resolve the "questionList" to-many relationship of TryoutQuiz. */
    public List<TryoutQuestion> _queryTryoutQuiz_QuestionList(Long quizId) {
        synchronized (this) {
            if (tryoutQuiz_QuestionListQuery == null) {
                QueryBuilder<TryoutQuestion> queryBuilder = queryBuilder();
                // The null is a placeholder for parameter 0, which each call replaces with the
                // quiz id.
                queryBuilder.where(Properties.QuizId.eq(null));
                queryBuilder.orderRaw("T.'_id' ASC");
                tryoutQuiz_QuestionListQuery = queryBuilder.build();
            }
        }
        // Each thread gets its own copy, so concurrent lookups for different quizzes cannot
        // overwrite each other's parameter.
        Query<TryoutQuestion> query = tryoutQuiz_QuestionListQuery.forCurrentThread();
        query.setParameter(0, quizId);
        return query.list();
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    @Override
    public TryoutQuestion readEntity(Cursor cursor, int offset) {
        // The new question's options field stays null, so options are queried only when getOptions
        // is first called.
        TryoutQuestion entity = new TryoutQuestion( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, TryoutQuestion entity, int offset) {
        // Refills an existing instance in place but leaves its cached options list as it was; call
        // resetOptions to force a fresh query.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setQuestion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQuizId(cursor.isNull(offset + 2) ? null : cursor.getLong(offset + 2));
    }

    @Override
    protected final Long updateKeyAfterInsert(TryoutQuestion entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(TryoutQuestion entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TryoutQuestion entity) {
        // Expects a non-null entity, and returns true only once an id has been set or assigned by
        // an insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
