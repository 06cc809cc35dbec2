/*
 * Exercises the data manager from the application's component: local book and tryout-result
 * storage, a tryout package fetched from the content server and stored as quiz, questions and
 * options, and the login kept until logout. The last test checks that an online page marks books
 * already stored locally. loggedInMember is the shared helper that takes an email through
 * register, verify and login and then stores the session. The tryout and session tests need that
 * session before they call the endpoints that require a login.
 */
package com.weldanex.kipinmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.weldanex.kipinmobile.data.AppDataManager;
import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.data.db.model.Book;
import com.weldanex.kipinmobile.data.db.model.TryoutQuestion;
import com.weldanex.kipinmobile.data.db.model.TryoutQuiz;
import com.weldanex.kipinmobile.data.db.model.TryoutResult;
import com.weldanex.kipinmobile.data.net.model.KpAuthResponse;
import com.weldanex.kipinmobile.data.net.model.KpBookResponse;
import com.weldanex.kipinmobile.data.net.model.KpTryoutResponse;
import com.weldanex.kipinmobile.utils.CommonUtils;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The data layer through the application's component: the database, preferences and the
 * content server stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    /**
     * Taken from the application when the test instance is created, before any test method runs.
     */
    private final DataManager data = AppTestSupport.dataManager();

    /**
     * Registers, activates and logs in a member with the server, and stores the login.
     */
    static KpAuthResponse.LoginResponse loggedInMember(DataManager data, String email) {
        // Derives a phone number from the email, so the same email always gives the same number.
        // The absolute hash modulo 10,000,000 is padded to seven digits after 0812. For example, a
        // hash of -123456789 gives 3456789, and a hash of 42 gives 0000042.
        String phone = "0812" + String.format("%07d", Math.abs(email.hashCode()) % 10000000);
        assertFalse(data.register("Budi Santoso", email, "rahasia1", "rahasia1", 1, phone, "2000-01-01", "")
                .blockingFirst().isError());
        assertFalse(data.verifyCode(phone, AppTestSupport.SERVER.verificationCode(phone)).blockingFirst().isError());
        KpAuthResponse.LoginResponse login = data.loginUser(email, "rahasia1").blockingFirst();
        assertFalse(login.isError());
        // setLogin stores the response so later calls see a logged-in user; blockingFirst makes
        // the write complete before the helper returns.
        data.setLogin(login).blockingFirst();
        return login;
    }

    @Test
    public void booksAreFoundByKurikulumTitleAndFolderAndDeleted() {
        // The last argument, 7, is the folder id queried below; folder 8 has no books.
        Book book = new Book(null, "Fisika Dasar", "fisika_dasar.pdf", "http://x/fisika_dasar.pdf", "", "Kurikulum 2013", 7L);
        long id = data.insertBook(book).blockingFirst();

        assertEquals(id, (long) data.getAllBooksByKurikulum("Kurikulum 2013").blockingFirst().get(0).getId());
        // A word from the title finds the book, while an absent word finds none.
        assertEquals("fisika_dasar.pdf", data.getSearchBooks("Dasar").blockingFirst().get(0).getIdentifier());
        assertTrue(data.getSearchBooks("Kimia").blockingFirst().isEmpty());
        assertEquals(1, data.getAllBooksByFolder(7L).blockingFirst().size());
        assertTrue(data.getAllBooksByFolder(8L).blockingFirst().isEmpty());
        // Existence is checked by identifier, which is the filename given at insertion.
        assertTrue(data.isBookExists("fisika_dasar.pdf").blockingFirst());

        assertTrue(data.deleteBook(book).blockingFirst());
        assertFalse(data.isBookExists("fisika_dasar.pdf").blockingFirst());
    }

    @Test
    public void aTryoutPackageFromTheServerIsStoredWithItsQuestionsAndOptionsInOrder() {
        // The package endpoint needs a stored login; the next test shows the same call failing
        // without one.
        loggedInMember(data, "tryout.store@example.com");
        KpTryoutResponse.KpPaketSoalSingle paket =
                data.getPaketSingle(901, AppDataManager.OVERRIDE_TOKEN).blockingFirst();
        assertFalse(paket.isError());

        // buildQuizEntity turns the server package into quiz, question and option entities, and
        // seedTryout stores them.
        TryoutQuiz built = CommonUtils.buildQuizEntity(paket).blockingFirst();
        assertTrue(data.seedTryout(built).blockingFirst());

        // Reading back by the package id 901 checks that questions keep their order (first and
        // fifth) and options theirs, with the first question's second option marked correct.
        TryoutQuiz stored = data.getQuiz(901).blockingFirst();
        assertEquals("Tryout Matematika SD 1", stored.getTitle());
        List<TryoutQuestion> questions = stored.getQuestionList();
        assertEquals(5, questions.size());
        assertEquals("Berapakah 2 + 3?", questions.get(0).getQuestion());
        assertEquals("Angka setelah 9 adalah", questions.get(4).getQuestion());
        assertEquals(4, questions.get(0).getOptions().size());
        assertEquals("4", questions.get(0).getOptions().get(0).getLabel());
        assertTrue(questions.get(0).getOptions().get(1).getIsCorrect());
        assertFalse(questions.get(0).getOptions().get(0).getIsCorrect());
        assertTrue(data.isQuizExists(901).blockingFirst());
    }

    @Test
    public void withoutALoginTheServerRefusesATryoutPackage() {
        // With no stored login the request is an error even though the override token is passed.
        assertTrue(data.getPaketSingle(901, AppDataManager.OVERRIDE_TOKEN).blockingFirst().isError());
    }

    @Test
    public void aResultIsStoredListedAndDeleted() {
        // The last two arguments are read back below as the question count 3 and grade 66.67.
        TryoutResult result = new TryoutResult(null, "Tryout IPA", "SMP 7", "IPA", 2L, 1L, 95000L, 66.67, 3);
        data.insertResult(result).blockingFirst();
        List<TryoutResult> results = data.loadResult().blockingFirst();
        assertEquals(1, results.size());
        assertEquals(3, results.get(0).getNoq());
        assertEquals(66.67, results.get(0).getGrade(), 0.001);

        // Deletes the instance that was read back, after which the list is empty.
        assertTrue(data.deleteResult(results.get(0)).blockingFirst());
        assertTrue(data.loadResult().blockingFirst().isEmpty());
    }

    @Test
    public void aLoginIsStoredUntilLogout() {
        // No login is stored at the start of the test, so isLoggedIn is false until loggedInMember
        // runs.
        assertFalse(data.isLoggedIn().blockingFirst());
        KpAuthResponse.LoginResponse login = loggedInMember(data, "session@example.com");
        assertTrue(data.isLoggedIn().blockingFirst());
        // The user map exposes stored values under keys such as fullname_login and token_login;
        // the token is the one the login response carried.
        assertEquals("Budi Santoso", data.getUserMap().get("fullname_login"));
        assertEquals(login.getToken(), data.getUserMap().get("token_login"));
        // With a stored login, a video link request comes back without an error.
        assertFalse(data.getVideoLink("Sistem_Tata_Surya.mp4", AppDataManager.OVERRIDE_TOKEN).blockingFirst().isError());

        // Logout must both report success and leave isLoggedIn false.
        assertTrue(data.setLogout().blockingFirst());
        assertFalse(data.isLoggedIn().blockingFirst());
    }

    @Test
    public void anOnlinePageMarksTheStoredBookDownloaded() {
        // The first fetch of the comic page supplies a book to store locally. A second fetch is
        // passed through getExistingBook, which marks the matching first entry's slug as
        // downloaded and leaves the second entry unmarked.
        KpBookResponse page = data.getBookKomikApi(1).blockingFirst();
        KpBookResponse.BookOnline first = page.getData().get(0);
        data.insertBook(new Book(null, first.getTitle(), first.getFilename(), first.getFileLink(), "",
                "Komik Pendidikan", 1L)).blockingFirst();

        KpBookResponse marked = data.getExistingBook(data.getBookKomikApi(1).blockingFirst()).blockingFirst();
        assertEquals("downloaded", marked.getData().get(0).getSlug());
        assertFalse("downloaded".equals(marked.getData().get(1).getSlug()));
    }
}
