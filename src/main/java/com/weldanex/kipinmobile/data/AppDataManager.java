/*
 * Gives presenters one DataManager that answers every call from one of three helpers: the
 * preference store for session and first-run state, the API helper for remote books, videos,
 * tryouts and accounts, and the database helper for saved books, folders, videos, quizzes and
 * results. Nearly every method returns the helper's Observable or value as it is, so threading,
 * errors and emitted values come from the helper. The five API calls that take a user token
 * resolve it through token() first. seedTryout is the one method that chains several helper calls.
 */
package com.weldanex.kipinmobile.data;

import android.content.Context;

import com.weldanex.kipinmobile.data.db.DbHelper;
import com.weldanex.kipinmobile.data.db.model.Book;
import com.weldanex.kipinmobile.data.db.model.Folder;
import com.weldanex.kipinmobile.data.db.model.TryoutOption;
import com.weldanex.kipinmobile.data.db.model.TryoutQuestion;
import com.weldanex.kipinmobile.data.db.model.TryoutQuiz;
import com.weldanex.kipinmobile.data.db.model.TryoutResult;
import com.weldanex.kipinmobile.data.db.model.VideoOffline;
import com.weldanex.kipinmobile.data.net.ApiHeader;
import com.weldanex.kipinmobile.data.net.ApiHelper;
import com.weldanex.kipinmobile.data.net.model.KpAuthResponse;
import com.weldanex.kipinmobile.data.net.model.KpBookResponse;
import com.weldanex.kipinmobile.data.net.model.KpTryoutResponse;
import com.weldanex.kipinmobile.data.net.model.KpVideoResponse;
import com.weldanex.kipinmobile.data.pref.AppPreferenceHelper;
import com.weldanex.kipinmobile.data.pref.PreferenceHelper;
import com.weldanex.kipinmobile.di.ApplicationContext;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Function;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

/**
 * Hands each call to the preference, API or database helper. A presenter that passes
 * OVERRIDE_TOKEN as the token gets the stored session token sent in its place.
 */
@Singleton
public class AppDataManager implements DataManager {

    /**
     * Compared with equals in token(), so any string with this exact text is replaced by the
     * stored token, not only this constant; every other value, null included, is sent as given.
     */
    public static final String OVERRIDE_TOKEN = "override by data manager";

    private final Context mContext;
    /**
     * Source of the user map that token() reads the session token from; it also answers the
     * first-run, login and logout calls at the end of the class.
     */
    private final PreferenceHelper mPreferencesHelper;
    private final ApiHelper mApiHelper;
    private final DbHelper mDbHelper;

    @Inject
    public AppDataManager(@ApplicationContext Context context, PreferenceHelper preferencesHelper,
                          ApiHelper apiHelper, DbHelper dbHelper) {
        mContext = context;
        mPreferencesHelper = preferencesHelper;
        mApiHelper = apiHelper;
        mDbHelper = dbHelper;
    }

    /**
     * Resolves the token to send. For example, token(OVERRIDE_TOKEN) returns the value stored
     * under AppPreferenceHelper.KEY_TOKEN in the user map, read fresh at call time, and
     * token("abc") returns "abc". If the map has no entry for that key, HashMap.get gives null and
     * null is sent.
     */
    private String token(String userToken) {
        if (OVERRIDE_TOKEN.equals(userToken)) {
            return mPreferencesHelper.getUserMap().get(AppPreferenceHelper.KEY_TOKEN);
        }
        return userToken;
    }

    /**
     * Stores the quiz, then its questions, then the options of all questions, through the seed
     * methods. Emits true once all three are written.
     */
    @Override
    public Observable<Boolean> seedTryout(final TryoutQuiz quiz) {
        // Questions and their options are gathered when seedTryout is called, not when the
        // returned Observable is subscribed. An empty question list gives an empty option list,
        // and seedOption is still called with it.
        final List<TryoutQuestion> questions = quiz.getQuestionList();
        final List<TryoutOption> options = new ArrayList<>();
        for (TryoutQuestion question : questions) {
            options.addAll(question.getOptions());
        }
        // concatMap starts each next write only after the previous step emits, and runs it once
        // per emission, so an error from insertQuiz or seedQuestion ends the chain before the
        // later writes. The row id emitted by insertQuiz is not passed on to either later write.
        return mDbHelper.insertQuiz(quiz)
                .concatMap(new Function<Long, ObservableSource<Boolean>>() {
                    @Override
                    public ObservableSource<Boolean> apply(Long id) throws Exception {
                        return mDbHelper.seedQuestion(questions);
                    }
                })
                .concatMap(new Function<Boolean, ObservableSource<Boolean>>() {
                    // The Boolean from seedQuestion is not checked: options are written whenever
                    // it emits, and the value subscribers receive is the one seedOption emits.
                    @Override
                    public ObservableSource<Boolean> apply(Boolean seeded) throws Exception {
                        return mDbHelper.seedOption(options);
                    }
                });
    }

    /**
     * The database methods from here down to insertVideo pass their arguments to DbHelper and
     * return its Observable as is; nothing is cached or validated here.
     */
    @Override
    public Observable<Long> insertBook(Book book) {
        return mDbHelper.insertBook(book);
    }

    @Override
    public Observable<List<Book>> getAllBooksByFolder(Long folderId) {
        return mDbHelper.getAllBooksByFolder(folderId);
    }

    @Override
    public Observable<List<Book>> getAllBooksByKurikulum(String kurikulum) {
        return mDbHelper.getAllBooksByKurikulum(kurikulum);
    }

    @Override
    public Observable<List<Book>> getSearchBooks(String id) {
        return mDbHelper.getSearchBooks(id);
    }

    @Override
    public Observable<List<Folder>> getAllFolder(Long folderId) {
        return mDbHelper.getAllFolder(folderId);
    }

    @Override
    public Observable<Boolean> isBookExists(String id) {
        return mDbHelper.isBookExists(id);
    }

    @Override
    public Observable<Boolean> deleteFolder(Folder folder) {
        return mDbHelper.deleteFolder(folder);
    }

    @Override
    public Observable<Boolean> insertFolder(Folder folder) {
        return mDbHelper.insertFolder(folder);
    }

    @Override
    public Observable<Boolean> deleteBook(Book book) {
        return mDbHelper.deleteBook(book);
    }

    @Override
    public Observable<Boolean> moveBookToFolder(Book book, Folder folder) {
        return mDbHelper.moveBookToFolder(book, folder);
    }

    @Override
    public Observable<Boolean> renameFolder(String id) {
        return mDbHelper.renameFolder(id);
    }

    @Override
    public Observable<Boolean> seedBook() {
        return mDbHelper.seedBook();
    }

    /**
     * Hands an API book response to the database helper, which returns a KpBookResponse; how it is
     * matched against saved books is decided there.
     */
    @Override
    public Observable<KpBookResponse> getExistingBook(KpBookResponse bl) {
        return mDbHelper.getExistingBook(bl);
    }

    @Override
    public Observable<Long> insertQuiz(TryoutQuiz quiz) {
        return mDbHelper.insertQuiz(quiz);
    }

    @Override
    public Observable<Boolean> isQuizExists(long id) {
        return mDbHelper.isQuizExists(id);
    }

    @Override
    public Observable<Long> insertQuestion(TryoutQuestion question) {
        return mDbHelper.insertQuestion(question);
    }

    @Override
    public Observable<Long> insertOption(TryoutOption option) {
        return mDbHelper.insertOption(option);
    }

    @Override
    public Observable<List<TryoutQuiz>> getAllQuiz() {
        return mDbHelper.getAllQuiz();
    }

    @Override
    public Observable<TryoutQuiz> getQuiz(long id) {
        return mDbHelper.getQuiz(id);
    }

    @Override
    public Observable<Boolean> deleteQuiz(long id) {
        return mDbHelper.deleteQuiz(id);
    }

    @Override
    public Observable<List<TryoutOption>> getOptions(long quizId) {
        return mDbHelper.getOptions(quizId);
    }

    @Override
    public Observable<Boolean> isQuizEmpty() {
        return mDbHelper.isQuizEmpty();
    }

    @Override
    public Observable<Boolean> seedQuiz(List<TryoutQuiz> quizList) {
        return mDbHelper.seedQuiz(quizList);
    }

    /**
     * seedQuestion and seedOption are also the second and third steps of seedTryout, so a change
     * to either one changes that chain too.
     */
    @Override
    public Observable<Boolean> seedQuestion(List<TryoutQuestion> questionList) {
        return mDbHelper.seedQuestion(questionList);
    }

    @Override
    public Observable<Boolean> seedOption(List<TryoutOption> optionList) {
        return mDbHelper.seedOption(optionList);
    }

    @Override
    public Observable<Long> insertResult(TryoutResult tryoutResult) {
        return mDbHelper.insertResult(tryoutResult);
    }

    @Override
    public Observable<List<TryoutResult>> loadResult() {
        return mDbHelper.loadResult();
    }

    @Override
    public Observable<Boolean> deleteResult(TryoutResult tryoutResult) {
        return mDbHelper.deleteResult(tryoutResult);
    }

    @Override
    public Observable<List<VideoOffline>> getAllVideos() {
        return mDbHelper.getAllVideos();
    }

    @Override
    public Observable<Boolean> deleteVideo(VideoOffline video) {
        return mDbHelper.deleteVideo(video);
    }

    @Override
    public Observable<Boolean> isVideoExist(String identifier) {
        return mDbHelper.isVideoExist(identifier);
    }

    @Override
    public Observable<Long> insertVideo(VideoOffline video) {
        return mDbHelper.insertVideo(video);
    }

    /**
     * Returns the helper's header object directly, not through an Observable.
     */
    @Override
    public ApiHeader getApiHeader() {
        return mApiHelper.getApiHeader();
    }

    /**
     * One of the five API calls whose token goes through token(); the other book listings below
     * send no token at all.
     */
    @Override
    public Observable<KpBookResponse> getBook2006Api(int pageNo, String kelas, String userToken) {
        return mApiHelper.getBook2006Api(pageNo, kelas, token(userToken));
    }

    @Override
    public Observable<KpBookResponse> getBook2013Api(int pageNo, String kelas) {
        return mApiHelper.getBook2013Api(pageNo, kelas);
    }

    @Override
    public Observable<KpBookResponse> getBook2013GuruApi(int pageNo, String kelas) {
        return mApiHelper.getBook2013GuruApi(pageNo, kelas);
    }

    @Override
    public Observable<KpBookResponse> getBook2006SMK(int pageNo, String kelas) {
        return mApiHelper.getBook2006SMK(pageNo, kelas);
    }

    @Override
    public Observable<KpBookResponse> getBook2013SMK(int pageNo, String kelas) {
        return mApiHelper.getBook2013SMK(pageNo, kelas);
    }

    @Override
    public Observable<KpBookResponse> getBook2006SMA(int pageNo, String kelas) {
        return mApiHelper.getBook2006SMA(pageNo, kelas);
    }

    @Override
    public Observable<KpBookResponse> getBook2013SMA(int pageNo, String kelas) {
        return mApiHelper.getBook2013SMA(pageNo, kelas);
    }

    @Override
    public Observable<KpBookResponse> getBook2013SMAGuru(int pageNo, String kelas) {
        return mApiHelper.getBook2013SMAGuru(pageNo, kelas);
    }

    @Override
    public Observable<KpBookResponse> getBookKomikApi(int pageNo) {
        return mApiHelper.getBookKomikApi(pageNo);
    }

    @Override
    public Observable<KpBookResponse> getBookUmumApi(int pageNo) {
        return mApiHelper.getBookUmumApi(pageNo);
    }

    @Override
    public Observable<KpVideoResponse> getVideoApi(int pageNo, String kelas) {
        return mApiHelper.getVideoApi(pageNo, kelas);
    }

    /**
     * The token is resolved before sending. For example, getVideoLink(args, OVERRIDE_TOKEN) sends
     * the stored session token, and any other string is sent unchanged.
     */
    @Override
    public Observable<KpVideoResponse.KpVideoLink> getVideoLink(String videoArgs, String userToken) {
        return mApiHelper.getVideoLink(videoArgs, token(userToken));
    }

    @Override
    public Observable<KpVideoResponse.KpVideoRes> getAvailableVideoRes(int videoId) {
        return mApiHelper.getAvailableVideoRes(videoId);
    }

    @Override
    public Observable<KpBookResponse> getSearchKTSP(int pageNo, String query) {
        return mApiHelper.getSearchKTSP(pageNo, query);
    }

    @Override
    public Observable<KpBookResponse> getSearchK13(int pageNo, String query) {
        return mApiHelper.getSearchK13(pageNo, query);
    }

    @Override
    public Observable<KpBookResponse> getSearchKomik(int pageNo, String query) {
        return mApiHelper.getSearchKomik(pageNo, query);
    }

    @Override
    public Observable<KpBookResponse> getSearchUmum(int pageNo, String query) {
        return mApiHelper.getSearchUmum(pageNo, query);
    }

    @Override
    public Observable<KpVideoResponse> getSearchVideo(int pageNo, String query) {
        return mApiHelper.getSearchVideo(pageNo, query);
    }

    @Override
    public Observable<KpTryoutResponse> getPaketSoal(int pageNo) {
        return mApiHelper.getPaketSoal(pageNo);
    }

    @Override
    public Observable<KpTryoutResponse> getPaketPerKelasSoal(int pageNo, String kelas) {
        return mApiHelper.getPaketPerKelasSoal(pageNo, kelas);
    }

    /**
     * Tryout search and single-package requests send a token resolved by token(); the two listing
     * calls above send none.
     */
    @Override
    public Observable<KpTryoutResponse> getSearchPaketSoal(int pageNo, String query, String userToken) {
        return mApiHelper.getSearchPaketSoal(pageNo, query, token(userToken));
    }

    @Override
    public Observable<KpTryoutResponse.KpPaketSoalSingle> getPaketSingle(int tryoutId, String userToken) {
        return mApiHelper.getPaketSingle(tryoutId, token(userToken));
    }

    /**
     * Credentials and registration fields go to the API helper unchanged. Nothing here stores the
     * login result; that is left to setLogin, which takes the same LoginResponse type.
     */
    @Override
    public Observable<KpAuthResponse.LoginResponse> loginUser(String email, String password) {
        return mApiHelper.loginUser(email, password);
    }

    @Override
    public Observable<KpAuthResponse.SimpleResponse> forgotPassword(String email) {
        return mApiHelper.forgotPassword(email);
    }

    @Override
    public Observable<KpAuthResponse.SimpleResponse> register(String fullName, String email, String password1, String password2, int gender, String hand, String tlahir, String refcode) {
        return mApiHelper.register(fullName, email, password1, password2, gender, hand, tlahir, refcode);
    }

    @Override
    public Observable<KpAuthResponse.SimpleResponse> verifyCode(String hand, String codeVerif) {
        return mApiHelper.verifyCode(hand, codeVerif);
    }

    /**
     * Sends the store receipt with the resolved token, so passing OVERRIDE_TOKEN here sends the
     * stored session token.
     */
    @Override
    public Observable<KpAuthResponse.SimpleResponse> updateSubscribe(String userToken, String androidReceipt) {
        return mApiHelper.updateSubscribe(token(userToken), androidReceipt);
    }

    /**
     * isFirstTime, setFirstTime and getUserMap are synchronous; the other preference calls return
     * the helper's Observable.
     */
    @Override
    public boolean isFirstTime() {
        return mPreferencesHelper.isFirstTime();
    }

    @Override
    public void setFirstTime() {
        mPreferencesHelper.setFirstTime();
    }

    @Override
    public Observable<Boolean> setLogin(KpAuthResponse.LoginResponse re) {
        return mPreferencesHelper.setLogin(re);
    }

    @Override
    public Observable<HashMap<String, String>> getUser() {
        return mPreferencesHelper.getUser();
    }

    /**
     * The same map that token() reads. A missing or null token entry there makes every
     * OVERRIDE_TOKEN call send null.
     */
    @Override
    public HashMap<String, String> getUserMap() {
        return mPreferencesHelper.getUserMap();
    }

    @Override
    public Observable<Boolean> setTemporaryPhone(String phone) {
        return mPreferencesHelper.setTemporaryPhone(phone);
    }

    @Override
    public Observable<Boolean> setLogout() {
        return mPreferencesHelper.setLogout();
    }

    @Override
    public Observable<Boolean> isLoggedIn() {
        return mPreferencesHelper.isLoggedIn();
    }

    @Override
    public Observable<Boolean> updateToken(String token) {
        return mPreferencesHelper.updateToken(token);
    }
}
