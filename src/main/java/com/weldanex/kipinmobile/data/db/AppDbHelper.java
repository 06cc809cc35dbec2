/*
 * Local database layer built on greenDAO. The constructor opens the writable database once, and
 * every method reuses that one DaoSession and its DAOs for books, folders, tryout quizzes,
 * questions, options, results and offline videos. Most methods wrap their work in
 * Observable.fromCallable, so a query runs only when subscribed, on the subscriber's thread, and
 * any thrown exception reaches onError. Delete methods confirm success by reloading the row after
 * deleting it. getExistingBook is the exception: it runs its lookups at call time and changes its
 * argument.
 */
package com.weldanex.kipinmobile.data.db;

import com.weldanex.kipinmobile.data.db.model.Book;
import com.weldanex.kipinmobile.data.db.model.BookDao;
import com.weldanex.kipinmobile.data.db.model.DaoMaster;
import com.weldanex.kipinmobile.data.db.model.DaoSession;
import com.weldanex.kipinmobile.data.db.model.Folder;
import com.weldanex.kipinmobile.data.db.model.TryoutOption;
import com.weldanex.kipinmobile.data.db.model.TryoutQuestion;
import com.weldanex.kipinmobile.data.db.model.TryoutQuiz;
import com.weldanex.kipinmobile.data.db.model.TryoutQuizDao;
import com.weldanex.kipinmobile.data.db.model.TryoutResult;
import com.weldanex.kipinmobile.data.db.model.VideoOffline;
import com.weldanex.kipinmobile.data.db.model.VideoOfflineDao;
import com.weldanex.kipinmobile.data.net.model.KpBookResponse;
import com.weldanex.kipinmobile.utils.AppLog;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.List;
import java.util.concurrent.Callable;

import javax.inject.Inject;

public class AppDbHelper implements DbHelper {

    private static final String TAG = "AppDbHelper";
    /**
     * Shared by every method for the helper's lifetime, so all DAOs come from the same session.
     */
    private final DaoSession mDaoSession;

    @Inject
    public AppDbHelper(DBOpenHelper dbOpenHelper) {
        // getWritableDb goes through DBOpenHelper, so building this helper can create the database
        // or run the migration in onUpgrade.
        mDaoSession = new DaoMaster(
                dbOpenHelper.getWritableDb()).newSession();
    }

    @Override
    public Observable<Long> insertBook(final Book book) {
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // Emits the new row id assigned by the database.
                return mDaoSession.getBookDao().insert(book);
            }
        });
    }

    @Override
    public Observable<Boolean> deleteBook(final Book book) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Deletes first, then reloads by the same id; the emitted value is true only when
                // no row with that id remains.
                mDaoSession.getBookDao().delete(book);
                return mDaoSession.getBookDao().load(book.getId()) == null;
            }
        });
    }

    @Override
    public Observable<Boolean> isBookExists(final String identifier) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Exact match on the Identifier column; any count above zero gives true, so two
                // duplicate rows still give true.
                return mDaoSession.getBookDao().queryBuilder()
                                .where(BookDao.Properties.Identifier.eq(identifier))
                                .list().size() > 0;
            }
        });
    }

    @Override
    public Observable<List<Book>> getAllBooksByKurikulum(final String kurikulum) {
        // This log runs when the method is called, not when the query later runs on subscription.
        AppLog.w(TAG, "loading kurikulum " + kurikulum);
        return Observable.fromCallable(new Callable<List<Book>>() {
            @Override
            public List<Book> call() throws Exception {
                // Results come back lowest primary key first.
                return mDaoSession.getBookDao().queryBuilder()
                        .where(BookDao.Properties.Kurikulum.eq(kurikulum))
                        .orderAsc(BookDao.Properties.Id)
                        .list();
            }
        });
    }

    @Override
    public Observable<List<Folder>> getAllFolder(Long id) {
        // Loads every folder; the id is not used
        return Observable.fromCallable(new Callable<List<Folder>>() {
            @Override
            public List<Folder> call() throws Exception {
                return mDaoSession.getFolderDao().loadAll();
            }
        });
    }

    @Override
    public Observable<List<Book>> getAllBooksByFolder(final Long id) {
        return Observable.fromCallable(new Callable<List<Book>>() {
            @Override
            public List<Book> call() throws Exception {
                // Filters on FolderId equal to the given id, using the same ascending-id order as
                // the curriculum query.
                return mDaoSession.getBookDao().queryBuilder()
                        .where(BookDao.Properties.FolderId.eq(id))
                        .orderAsc(BookDao.Properties.Id)
                        .list();
            }
        });
    }

    @Override
    public Observable<List<Book>> getSearchBooks(final String id) {
        AppLog.w(TAG, "loading kurikulum " + id);
        return Observable.fromCallable(new Callable<List<Book>>() {
            @Override
            public List<Book> call() throws Exception {
                // The term is wrapped in % on both sides, so it matches anywhere in the title:
                // searching "kelas" finds "Kelas 04 SD Tematik ...". SQLite LIKE ignores ASCII
                // case by default, and any % or _ in the term also act as wildcards.
                return mDaoSession.getBookDao().queryBuilder()
                        .where(BookDao.Properties.Title.like("%"+id+"%"))
                        .orderAsc(BookDao.Properties.Id)
                        .list();
            }
        });
    }

    @Override
    public Observable<Boolean> deleteFolder(Folder folder) {
        return null;
    }

    @Override
    public Observable<Boolean> insertFolder(final Folder folder) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // insert returns the new row id, and the result is true when that id is positive.
                long rootId = mDaoSession.getFolderDao().insert(folder);
                AppLog.w("DBHelper", "inserting root folder " + rootId);
                return rootId > 0;
            }
        });
    }

    @Override
    public Observable<Boolean> moveBookToFolder(Book book, Folder folder) {
        return null;
    }

    @Override
    public Observable<Boolean> renameFolder(String id) {
        return null;
    }

    @Override
    public Observable<Boolean> seedBook() {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Seeds four books and one offline video each time it is subscribed; nothing here
                // checks for rows that already exist, so subscribing twice inserts them twice.
                Book comic = new Book(null, "We Love Books", "we_love_books_5.pdf","https://content.example/gratika/dl/dodl/2646","", "Komik Pendidikan", 1L);
                mDaoSession.getBookDao().insert(comic);
                Book book = new Book(null, "Matematika 3 Bahasa Kelas 12 Sri Lestari Diah Ayu Kurniasih 2009","Matematika_3_Bahasa_Kelas_12_Sri_Lestari_Diah_Ayu_Kurniasih_2009.pdf","https://content.example/gratika/dl/dodl/826","", "Kurikulum 2006", 1L);
                mDaoSession.getBookDao().insert(book);
                Book novel = new Book(null,"Kelas 04 SD Tematik 9 Kayanya Negeriku Siswa 2016","Kelas_04_SD_Tematik_9_Kayanya_Negeriku_Siswa_2016.pdf","https://content.example/gratika/dl/dodl/875","","Kurikulum 2013", 1L);
                // Only this insert's id is kept, so the emitted result depends on it alone.
                long injectId = mDaoSession.getBookDao().insert(novel);
                Book kamus = new Book(null,"Kamus EN ID","kamus_EN_ID.pdf","https://content.example/gratika/dl/dodl/2612","","Buku Umum", 1L);
                mDaoSession.getBookDao().insert(kamus);
                VideoOffline vo = new VideoOffline(null, "Apa itu video pendidikan Indonesia?","Apa_itu_video_pendidikan_indonesia.mp4","https://content.example/src/vid/Umum/Apa_Itu_Video_Pendidikan_Indonesia.mp4");
                mDaoSession.getVideoOfflineDao().insert(vo);
                return injectId > 0;
            }
        });
    }

    @Override
    public Observable<KpBookResponse> getExistingBook(KpBookResponse bl) {
        // Runs synchronously. Each isBookExists Observable is subscribed here without a scheduler,
        // so its query finishes inside subscribe and the slugs are set before Observable.just
        // wraps the same, now changed, response. An error response is returned unchanged.
        if (!bl.isError()) {
            // Each online book's filename is matched against stored Book identifiers. A listing
            // whose filename equals a saved book's identifier gets the slug "downloaded"; the
            // others keep their slug.
            for (final KpBookResponse.BookOnline book : bl.getData()) {
                isBookExists(book.getFilename()).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean exists) throws Exception {
                        if(exists){
                            book.setSlug("downloaded");
                        }
                    }
                });
            }
        }
        return Observable.just(bl);
    }

    @Override
    public Observable<Long> insertQuiz(final TryoutQuiz quiz) {
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // Logs the id before the insert and the row id returned after it, so a preset id
                // can be compared with the stored one.
                AppLog.w(TAG, "inserting quiz " + quiz.getDescription() + " id " + quiz.getId());
                long response = mDaoSession.getTryoutQuizDao().insert(quiz);
                AppLog.w(TAG, "inserting quiz " + quiz.getDescription() + " with return id " + response);
                return response;
            }
        });
    }

    @Override
    public Observable<Boolean> isQuizExists(final long id) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Primary-key lookup that is true when the row exists.
                return mDaoSession.getTryoutQuizDao().load(id) != null;
            }
        });
    }

    @Override
    public Observable<Long> insertQuestion(final TryoutQuestion question) {
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                return mDaoSession.getTryoutQuestionDao().insert(question);
            }
        });
    }

    @Override
    public Observable<Long> insertOption(final TryoutOption option) {
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                return mDaoSession.getTryoutOptionDao().insert(option);
            }
        });
    }

    @Override
    public Observable<List<TryoutQuiz>> getAllQuiz() {
        return Observable.fromCallable(new Callable<List<TryoutQuiz>>() {
            @Override
            public List<TryoutQuiz> call() throws Exception {
                // Newest first, by descending primary key.
                return mDaoSession.getTryoutQuizDao().queryBuilder()
                        .orderDesc(TryoutQuizDao.Properties.Id)
                        .list();
            }
        });
    }

    @Override
    public Observable<TryoutQuiz> getQuiz(final long id) {
        return Observable.fromCallable(new Callable<TryoutQuiz>() {
            @Override
            public TryoutQuiz call() throws Exception {
                // load returns null when no quiz has this id, and RxJava 2's fromCallable reports
                // a null result as a NullPointerException through onError instead of emitting an
                // item.
                return mDaoSession.getTryoutQuizDao().load(id);
            }
        });
    }

    @Override
    public Observable<Boolean> deleteQuiz(final long id) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Removes by primary key, then reloads to confirm the removal.
                mDaoSession.getTryoutQuizDao().deleteByKey(id);
                return mDaoSession.getTryoutQuizDao().load(id) == null;
            }
        });
    }

    @Override
    public Observable<List<TryoutOption>> getOptions(final long questionId) {
        return Observable.fromCallable(new Callable<List<TryoutOption>>() {
            @Override
            public List<TryoutOption> call() throws Exception {
                AppLog.w(TAG, "loading options for qid " + questionId);
                // Uses the DAO's generated to-many query, which returns the options whose question
                // foreign key equals questionId.
                return mDaoSession.getTryoutOptionDao()._queryTryoutQuestion_Options(questionId);
            }
        });
    }

    @Override
    public Observable<Boolean> isQuizEmpty() {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // True when the quiz table has no rows.
                return mDaoSession.getTryoutQuizDao().count() <= 0 ;
            }
        });
    }

    @Override
    public Observable<Boolean> seedQuiz(final List<TryoutQuiz> quizList) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // insertInTx writes the whole list in one transaction. Either every quiz is stored
                // or the failure surfaces as onError; the emitted true is fixed and not derived
                // from the insert.
                mDaoSession.getTryoutQuizDao().insertInTx(quizList);
                return true;
            }
        });
    }

    @Override
    public Observable<Boolean> seedQuestion(final List<TryoutQuestion> questionList) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                AppLog.w(TAG, "seeding bulk question at " + questionList.size() + " size");
                // get(0) needs a non-empty list. An empty list throws IndexOutOfBoundsException
                // here, before anything is inserted, and the subscriber gets onError.
                AppLog.w(TAG, "seeding bulk question at " + questionList.get(0).getQuizId() + " FK");
                mDaoSession.getTryoutQuestionDao().insertInTx(questionList);
                return true;
            }
        });
    }

    @Override
    public Observable<Boolean> seedOption(final List<TryoutOption> optionList) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                AppLog.w(TAG, "seeding bulk option at " + optionList.size() + " size");
                // Same non-empty requirement as seedQuestion, because the first option is read for
                // logging before the bulk insert.
                AppLog.w(TAG, "seeding bulk option at " + optionList.get(0).getQuestionId() + " FK");
                mDaoSession.getTryoutOptionDao().insertInTx(optionList);
                return true;
            }
        });
    }

    @Override
    public Observable<Long> insertResult(final TryoutResult tryoutResult) {
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                // Emits the new result row id.
                return mDaoSession.getTryoutResultDao().insert(tryoutResult);
            }
        });
    }

    @Override
    public Observable<List<TryoutResult>> loadResult() {
        return Observable.fromCallable(new Callable<List<TryoutResult>>() {
            @Override
            public List<TryoutResult> call() throws Exception {
                return mDaoSession.getTryoutResultDao().loadAll();
            }
        });
    }

    @Override
    public Observable<Boolean> deleteResult(final TryoutResult tryoutResult) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                mDaoSession.getTryoutResultDao().delete(tryoutResult);
                // Confirmed by reloading through the result's id after the delete.
                return mDaoSession.getTryoutResultDao().load(tryoutResult.getId()) == null;
            }
        });
    }

    @Override
    public Observable<List<VideoOffline>> getAllVideos() {
        return Observable.fromCallable(new Callable<List<VideoOffline>>() {
            @Override
            public List<VideoOffline> call() throws Exception {
                // Returns every saved offline video, with no filter and no ordering in the query.
                return mDaoSession.getVideoOfflineDao().loadAll();
            }
        });
    }

    @Override
    public Observable<Boolean> deleteVideo(final VideoOffline video) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                mDaoSession.getVideoOfflineDao().delete(video);
                // Same delete-then-reload check as for books, keyed on the video's id.
                return mDaoSession.getVideoOfflineDao().load(video.getId()) == null;
            }
        });
    }

    @Override
    public Observable<Boolean> isVideoExist(final String identifier) {
        return Observable.fromCallable(new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Exact Identifier match on the video table; true when at least one row matches.
                return mDaoSession.getVideoOfflineDao().queryBuilder()
                        .where(VideoOfflineDao.Properties.Identifier.eq(identifier))
                        .list().size() > 0;
            }
        });
    }

    @Override
    public Observable<Long> insertVideo(final VideoOffline video) {
        return Observable.fromCallable(new Callable<Long>() {
            @Override
            public Long call() throws Exception {
                return mDaoSession.getVideoOfflineDao().insert(video);
            }
        });
    }
}
