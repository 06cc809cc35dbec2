package com.weldanex.kipinmobile.data.db.model;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "TRYOUT_QUESTION", in the form greenDAO generates.
 */
public class TryoutQuestion {

    private Long id;
    private String question;
    private Long quizId;

    private List<TryoutOption> options;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TryoutQuestionDao myDao;

    public TryoutQuestion(Long id, String question, Long quizId) {
        this.id = id;
        this.question = question;
        this.quizId = quizId;
    }

    public TryoutQuestion() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public Long getQuizId() {
        return quizId;
    }

    public void setQuizId(Long quizId) {
        this.quizId = quizId;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<TryoutOption> getOptions() {
        if (options == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TryoutOptionDao targetDao = daoSession.getTryoutOptionDao();
            List<TryoutOption> optionsNew = targetDao._queryTryoutQuestion_Options(id);
            synchronized (this) {
                if (options == null) {
                    options = optionsNew;
                }
            }
        }
        return options;
    }

    public void setOptions(List<TryoutOption> options) {
        this.options = options;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetOptions() {
        options = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTryoutQuestionDao() : null;
    }
}
