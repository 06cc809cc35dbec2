/*
 * Contract for local storage of books, folders, tryout quizzes with their questions, options and
 * results, and offline videos. Every operation returns an RxJava Observable, so callers choose the
 * thread and receive the result, or a failure, through the stream.
 */
package com.weldanex.kipinmobile.data.db;

import com.weldanex.kipinmobile.data.db.model.Book;
import com.weldanex.kipinmobile.data.db.model.Folder;
import com.weldanex.kipinmobile.data.db.model.TryoutOption;
import com.weldanex.kipinmobile.data.db.model.TryoutQuestion;
import com.weldanex.kipinmobile.data.db.model.TryoutQuiz;
import com.weldanex.kipinmobile.data.db.model.TryoutResult;
import com.weldanex.kipinmobile.data.db.model.VideoOffline;
import com.weldanex.kipinmobile.data.net.model.KpBookResponse;

import io.reactivex.Observable;

import java.util.List;

public interface DbHelper {

    Observable<Long> insertBook(Book book);

    Observable<List<Book>> getAllBooksByFolder(Long folderId);

    Observable<List<Book>> getAllBooksByKurikulum(String kurikulum);

    Observable<List<Book>> getSearchBooks(String id);

    Observable<List<Folder>> getAllFolder(Long folderId);

    /**
     * Looks up a book by identifier; getExistingBook passes an online book's file name here.
     */
    Observable<Boolean> isBookExists(String id);

    Observable<Boolean> deleteFolder(Folder folder);

    Observable<Boolean> insertFolder(Folder folder);

    Observable<Boolean> deleteBook(Book book);

    Observable<Boolean> moveBookToFolder(Book book, Folder folder);

    Observable<Boolean> renameFolder(String id);

    Observable<Boolean> seedBook();

    /**
     * Returns the given online book listing with the entries already stored locally marked; the
     * implementation marks them by changing their slug.
     */
    Observable<KpBookResponse> getExistingBook(KpBookResponse bl);

    //tryout handler
    Observable<Long> insertQuiz(TryoutQuiz quiz);

    Observable<Boolean> isQuizExists(final long id);

    Observable<Long> insertQuestion(TryoutQuestion question);

    Observable<Long> insertOption(TryoutOption option);

    Observable<List<TryoutQuiz>> getAllQuiz();

    Observable<TryoutQuiz> getQuiz(final long id);

    Observable<Boolean> deleteQuiz(final long id);

    /**
     * The implementation passes this value to the question-to-options query, so it is treated as a
     * question id.
     */
    Observable<List<TryoutOption>> getOptions(final long quizId);

    Observable<Boolean> isQuizEmpty();

    /**
     * Bulk inserts: each seed method writes its whole list in one transaction and emits true when
     * it succeeds.
     */
    Observable<Boolean> seedQuiz(final List<TryoutQuiz> quizList);

    Observable<Boolean> seedQuestion(final List<TryoutQuestion> questionList);

    Observable<Boolean> seedOption(final List<TryoutOption> optionList);

    Observable<Long> insertResult(final TryoutResult tryoutResult);

    Observable<List<TryoutResult>> loadResult();

    Observable<Boolean> deleteResult(final TryoutResult tryoutResult);

    //video
    Observable<List<VideoOffline>> getAllVideos();

    Observable<Boolean> deleteVideo(final VideoOffline video);

    Observable<Boolean> isVideoExist(final String identifier);

    Observable<Long> insertVideo(final VideoOffline video);
}
