/*
 * Builds and holds one DAO for each of the seven entities on a shared database, each with its own
 * identity cache of the chosen scope. The constructor copies the configs DaoMaster collected, sets
 * up their caches, creates the DAOs and registers them by entity class, so AbstractDaoSession's
 * entity-based methods find the matching DAO. clear empties all seven caches at once.
 */
package com.weldanex.kipinmobile.data.db.model;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Holds one DAO of each entity for a session, in the form greenDAO generates.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of DaoMaster's configs; each one holds this session's identity cache.
     */
    private final DaoConfig bookDaoConfig;
    private final DaoConfig folderDaoConfig;
    private final DaoConfig videoOfflineDaoConfig;
    private final DaoConfig tryoutQuizDaoConfig;
    private final DaoConfig tryoutQuestionDaoConfig;
    private final DaoConfig tryoutOptionDaoConfig;
    private final DaoConfig tryoutResultDaoConfig;

    private final BookDao bookDao;
    private final FolderDao folderDao;
    private final VideoOfflineDao videoOfflineDao;
    private final TryoutQuizDao tryoutQuizDao;
    private final TryoutQuestionDao tryoutQuestionDao;
    private final TryoutOptionDao tryoutOptionDao;
    private final TryoutResultDao tryoutResultDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        super(db);

        // Cloned so this session's identity cache stays separate from other sessions made by the
        // same DaoMaster. If DaoMaster did not register the class, get returns null and clone then
        // throws.
        bookDaoConfig = daoConfigMap.get(BookDao.class).clone();
        // With IdentityScopeType.Session, entities read by key are cached and later reads return
        // the same object; with None, nothing is cached.
        bookDaoConfig.initIdentityScope(type);

        folderDaoConfig = daoConfigMap.get(FolderDao.class).clone();
        folderDaoConfig.initIdentityScope(type);

        videoOfflineDaoConfig = daoConfigMap.get(VideoOfflineDao.class).clone();
        videoOfflineDaoConfig.initIdentityScope(type);

        tryoutQuizDaoConfig = daoConfigMap.get(TryoutQuizDao.class).clone();
        tryoutQuizDaoConfig.initIdentityScope(type);

        tryoutQuestionDaoConfig = daoConfigMap.get(TryoutQuestionDao.class).clone();
        tryoutQuestionDaoConfig.initIdentityScope(type);

        tryoutOptionDaoConfig = daoConfigMap.get(TryoutOptionDao.class).clone();
        tryoutOptionDaoConfig.initIdentityScope(type);

        tryoutResultDaoConfig = daoConfigMap.get(TryoutResultDao.class).clone();
        tryoutResultDaoConfig.initIdentityScope(type);

        // Built only after every config is ready, each DAO with its own config and this session.
        bookDao = new BookDao(bookDaoConfig, this);
        folderDao = new FolderDao(folderDaoConfig, this);
        videoOfflineDao = new VideoOfflineDao(videoOfflineDaoConfig, this);
        tryoutQuizDao = new TryoutQuizDao(tryoutQuizDaoConfig, this);
        tryoutQuestionDao = new TryoutQuestionDao(tryoutQuestionDaoConfig, this);
        tryoutOptionDao = new TryoutOptionDao(tryoutOptionDaoConfig, this);
        tryoutResultDao = new TryoutResultDao(tryoutResultDaoConfig, this);

        // Maps the entity class to its DAO, so a generic call such as insert(book) on the session
        // goes to bookDao.
        registerDao(Book.class, bookDao);
        registerDao(Folder.class, folderDao);
        registerDao(VideoOffline.class, videoOfflineDao);
        registerDao(TryoutQuiz.class, tryoutQuizDao);
        registerDao(TryoutQuestion.class, tryoutQuestionDao);
        registerDao(TryoutOption.class, tryoutOptionDao);
        registerDao(TryoutResult.class, tryoutResultDao);
    }

    /**
     * After clear, reads go back to the database and return new objects, so rows changed outside
     * these DAOs are seen again; objects already handed out are not updated.
     */
    public void clear() {
        bookDaoConfig.clearIdentityScope();
        folderDaoConfig.clearIdentityScope();
        videoOfflineDaoConfig.clearIdentityScope();
        tryoutQuizDaoConfig.clearIdentityScope();
        tryoutQuestionDaoConfig.clearIdentityScope();
        tryoutOptionDaoConfig.clearIdentityScope();
        tryoutResultDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the same DAO for the life of the session.
     */
    public BookDao getBookDao() {
        return bookDao;
    }

    public FolderDao getFolderDao() {
        return folderDao;
    }

    public VideoOfflineDao getVideoOfflineDao() {
        return videoOfflineDao;
    }

    public TryoutQuizDao getTryoutQuizDao() {
        return tryoutQuizDao;
    }

    public TryoutQuestionDao getTryoutQuestionDao() {
        return tryoutQuestionDao;
    }

    public TryoutOptionDao getTryoutOptionDao() {
        return tryoutOptionDao;
    }

    public TryoutResultDao getTryoutResultDao() {
        return tryoutResultDao;
    }
}
