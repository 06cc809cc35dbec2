package com.weldanex.kipinmobile.data.db.model;

import java.util.List;

import org.greenrobot.greendao.DaoException;

/**
 * Entity mapped to table "TRYOUT_QUIZ", in the form greenDAO generates.
 */
public class TryoutQuiz {

    private Long id;
    private String title;
    private String description;
    private String kelas;
    private String pelajaran;

    private List<TryoutQuestion> questionList;

    /** Used to resolve relations */
    private transient DaoSession daoSession;

    /** Used for active entity operations. */
    private transient TryoutQuizDao myDao;

    public TryoutQuiz(Long id, String title, String description, String kelas, String pelajaran) {
        this.id = id;
        this.title = title;
        this.description = description;
        this.kelas = kelas;
        this.pelajaran = pelajaran;
    }

    public TryoutQuiz() {
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getKelas() {
        return kelas;
    }

    public void setKelas(String kelas) {
        this.kelas = kelas;
    }

    public String getPelajaran() {
        return pelajaran;
    }

    public void setPelajaran(String pelajaran) {
        this.pelajaran = pelajaran;
    }

    /**
     * To-many relationship, resolved on first access (and after reset).
     * Changes to to-many relations are not persisted, make changes to the target entity.
     */
    public List<TryoutQuestion> getQuestionList() {
        if (questionList == null) {
            final DaoSession daoSession = this.daoSession;
            if (daoSession == null) {
                throw new DaoException("Entity is detached from DAO context");
            }
            TryoutQuestionDao targetDao = daoSession.getTryoutQuestionDao();
            List<TryoutQuestion> questionListNew = targetDao._queryTryoutQuiz_QuestionList(id);
            synchronized (this) {
                if (questionList == null) {
                    questionList = questionListNew;
                }
            }
        }
        return questionList;
    }

    public void setQuestionList(List<TryoutQuestion> questionList) {
        this.questionList = questionList;
    }

    /** Resets a to-many relationship, making the next get call to query for a fresh result. */
    public synchronized void resetQuestionList() {
        questionList = null;
    }

    /** called by internal mechanisms, do not call yourself. */
    public void __setDaoSession(DaoSession daoSession) {
        this.daoSession = daoSession;
        myDao = daoSession != null ? daoSession.getTryoutQuizDao() : null;
    }
}
