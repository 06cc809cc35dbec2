/*
 * Tests the Library behind each Dashboard tile. It covers what each category lists, the empty-list
 * hint, and deleting books, videos and tryouts. It also covers opening a book in the reader and a
 * video in the player, and taking a quiz through to its stored score and the tryout history. Tests
 * first put state in the shared DataManager or in FileUtils folders and then open the Library to
 * check it. The quiz tests need storeQuiz first. The static helpers openLibrary, screen, row and
 * confirm are reused by OnlineTest, which passes its own Home and activities.
 */
package com.weldanex.kipinmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.weldanex.kipinmobile.data.AppDataManager;
import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.data.db.model.Book;
import com.weldanex.kipinmobile.data.db.model.TryoutResult;
import com.weldanex.kipinmobile.ui.custom.ReaderWithControllerActivity;
import com.weldanex.kipinmobile.ui.home.Home;
import com.weldanex.kipinmobile.ui.library.Library;
import com.weldanex.kipinmobile.ui.library.VideoPlayer;
import com.weldanex.kipinmobile.ui.tryout.Attempt;
import com.weldanex.kipinmobile.ui.tryout.history.TryoutHistory;
import com.weldanex.kipinmobile.utils.CommonUtils;
import com.weldanex.kipinmobile.utils.FileUtils;

import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/**
 * The Library behind each Dashboard tile, from the start.
 */
@RunWith(RobolectricTestRunner.class)
public class LibraryTest {

    /**
     * The Home each test opens Libraries from; tiles are clicked by their label text.
     */
    private Home home;
    /**
     * Shared data layer used both to seed records before a Library opens and to check records
     * after UI actions.
     */
    private final DataManager data = AppTestSupport.dataManager();

    @Before
    public void start() throws Exception {
        // Every test starts from a fresh Home with its Dashboard shown.
        home = AppTestSupport.follow(AppTestSupport.launch(), Home.class);
        AppTestSupport.settle();
    }

    /**
     * Clicks the tile whose text equals category, follows to the Library it starts, and settles so
     * the first list load has run.
     */
    static Library openLibrary(Home home, String category) {
        HomeTest.clickText(home, category);
        Library library = AppTestSupport.follow(home, Library.class);
        AppTestSupport.settle();
        return library;
    }

    /**
     * All text in the activity's window, used both for contains checks and as readable failure
     * messages.
     */
    static String screen(android.app.Activity activity) {
        return AppTestSupport.texts(activity.getWindow().getDecorView());
    }

    /**
     * The list row that shows the text.
     */
    static View row(android.app.Activity activity, String text) {
        // Looks only at rows the RecyclerView has attached, so a row scrolled out of view is not
        // found. The first row whose text contains text wins, so a short text like "Apa itu video"
        // must be unique among visible rows. When nothing matches it fails with the whole screen
        // text.
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (AppTestSupport.texts(child).contains(text)) return child;
        }
        throw new AssertionError("no row shows " + text + " in\n" + screen(activity));
    }

    static void confirm() {
        // The latest dialog must be a MaterialDialog; its positive button is clicked and the
        // result settled.
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        AppTestSupport.settle();
    }

    private void storeQuiz() {
        // The nanoTime suffix gives each call a fresh member address, so repeated calls never
        // reuse a stored member.
        DataLayerTest.loggedInMember(data, "quiz." + System.nanoTime() + "@example.com");
        // Fetches package 901 with OVERRIDE_TOKEN, turns it into a quiz entity and seeds it. Each
        // blockingFirst waits, so the quiz is stored before any Library opens.
        data.seedTryout(CommonUtils.buildQuizEntity(
                data.getPaketSingle(901, AppDataManager.OVERRIDE_TOKEN).blockingFirst()).blockingFirst())
                .blockingFirst();
    }

    @Test
    public void everyCategoryListsItsItems() {
        storeQuiz();
        // Each pair is a tile label and one item title its Library must show. The Paket Soal row
        // needs the quiz stored just above.
        String[][] expected = {
                {"Kurikulum 2013", "Kelas 04 SD Tematik 9 Kayanya Negeriku Siswa 2016"},
                {"Kurikulum 2006", "Matematika 3 Bahasa Kelas 12 Sri Lestari Diah Ayu Kurniasih 2009"},
                {"Komik Pendidikan", "We Love Books"},
                {"Buku Umum", "Kamus EN ID"},
                {"Video Pendidikan", "Apa itu video pendidikan Indonesia?"},
                {"Paket Soal", "Tryout Matematika SD 1"},
                {"Buku", "We Love Books"},
        };
        for (String[] category : expected) {
            // Tiles match exactly, so "Buku" opens its own Library and not Buku Umum.
            Library library = openLibrary(home, category[0]);
            assertTrue(category[0], screen(library).contains(category[1]));
            // Each Library is finished before the next tile is clicked, so the next follow finds
            // the newly started Library.
            library.finish();
        }
    }

    @Test
    public void anEmptyListShowsTheEmptyItem() {
        // Deletes the first Buku Umum record before opening, and the test expects the category to
        // be empty after that.
        Book umum = data.getAllBooksByKurikulum("Buku Umum").blockingFirst().get(0);
        data.deleteBook(umum).blockingFirst();
        Library library = openLibrary(home, "Buku Umum");
        assertTrue(screen(library).contains(library.getString(R.string.empty_list)));

        View tip = HomeTest.findByText(library.getWindow().getDecorView(),
                "Silakan tekan tombol ini untuk melihat dan menambah koleksi lainnya");
        // The pointer is taken as the second child of the tip's parent. Its on-screen rectangle
        // must lie inside the add button's rectangle; both rectangles form the failure message.
        View pointer = ((ViewGroup) tip.getParent()).getChildAt(1);
        Rect pointerBounds = new Rect();
        Rect addBounds = new Rect();
        pointer.getGlobalVisibleRect(pointerBounds);
        library.findViewById(R.id.fabAdd).getGlobalVisibleRect(addBounds);
        assertTrue(pointerBounds + " on " + addBounds, addBounds.contains(pointerBounds));
    }

    @Test
    public void deletingABookRemovesItsRowAndFileAndItsCoverFromTheRowThatTakesItsPlace() throws IOException {
        // An empty file stands in for the book's PDF only so that its deletion can be checked.
        File file = new File(FileUtils.DATA_DIR, "kamus_EN_ID.pdf");
        file.getParentFile().mkdirs();
        new FileOutputStream(file).close();
        // The cover is stored as the book's file name plus .jpg in CACHE_DIR; once loaded, its
        // drawable is expected to be 60 wide.
        download("files/cover/101.png", new File(FileUtils.CACHE_DIR, "kamus_EN_ID.pdf.jpg"));
        // Atlas Dunia has no cover file, so it is the row that slides up into Kamus's place after
        // the delete.
        data.insertBook(new Book(null, "Atlas Dunia", "atlas_dunia.pdf", "http://x/atlas_dunia.pdf", "",
                "Buku Umum", 1L)).blockingFirst();
        Library library = openLibrary(home, "Buku Umum");
        ImageView kamusCover = row(library, "Kamus EN ID").findViewById(R.id.imgThumbnail);
        // Waits until Kamus's cover has really loaded, so the later check shows the cover is not
        // carried over.
        AppTestSupport.idleUntil(() -> kamusCover.getDrawable().getIntrinsicWidth() == 60);
        row(library, "Kamus EN ID").findViewById(R.id.btnDelete).performClick();
        confirm();
        assertFalse(screen(library).contains("Kamus EN ID"));
        assertFalse(file.exists());
        assertEquals(1, data.getAllBooksByKurikulum("Buku Umum").blockingFirst().size());
        ImageView atlasCover = row(library, "Atlas Dunia").findViewById(R.id.imgThumbnail);
        // The row now showing Atlas must hold a 32-wide drawable, not the 60-wide Kamus cover it
        // replaced.
        assertEquals(32, atlasCover.getDrawable().getIntrinsicWidth());
    }

    @Test
    public void deletingAVideoRemovesIt() {
        Library library = openLibrary(home, "Video Pendidikan");
        // Delete asks first; confirm() accepts, and the record is checked in the data layer as
        // well as on screen.
        row(library, "Apa itu video").findViewById(R.id.btnDelete).performClick();
        confirm();
        assertFalse(screen(library).contains("Apa itu video"));
        assertTrue(data.getAllVideos().blockingFirst().isEmpty());
    }

    @Test
    public void deletingATryoutRemovesIt() {
        storeQuiz();
        Library library = openLibrary(home, "Paket Soal");
        // For tryouts a long click, not a delete button, asks to delete.
        row(library, "Tryout Matematika SD 1").performLongClick();
        confirm();
        assertFalse(screen(library).contains("Tryout Matematika SD 1"));
        assertFalse(data.isQuizExists(901).blockingFirst());
    }

    /**
     * Copies the resource at serverPath on the server into target in 8 KB chunks; the try block
     * closes both streams even on error.
     */
    private static void download(String serverPath, File target) throws IOException {
        target.getParentFile().mkdirs();
        try (java.io.InputStream in = new java.net.URL(AppTestSupport.SERVER.getBaseUrl() + serverPath).openStream();
             FileOutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) out.write(buffer, 0, n);
        }
    }

    @Test
    public void aBookOpensInTheReaderAndAMissingFileShowsAnError() throws IOException {
        // A known one-page PDF is saved under Kamus's file name, so the reader must report "1
        // halaman" and lay out one page.
        download("files/book/Komik_Laut_Kita.pdf", new File(FileUtils.DATA_DIR, "kamus_EN_ID.pdf"));
        Library library = openLibrary(home, "Buku Umum");
        row(library, "Kamus EN ID").findViewById(R.id.imgThumbnail).performClick();
        ReaderWithControllerActivity reader = AppTestSupport.follow(library, ReaderWithControllerActivity.class);
        assertTrue(screen(reader).contains("1 halaman"));
        RecyclerView pages = reader.findViewById(R.id.recyclerview);
        assertEquals(1, pages.getChildCount());

        // We Love Books is opened without any file written for it, so the reader must show
        // file_not_found.
        Library comics = openLibrary(home, "Komik Pendidikan");
        row(comics, "We Love Books").findViewById(R.id.imgThumbnail).performClick();
        ReaderWithControllerActivity missing = AppTestSupport.follow(comics, ReaderWithControllerActivity.class);
        assertTrue(screen(missing).contains(missing.getString(R.string.file_not_found)));
    }

    @Test
    public void aVideoPlaysInThePlayer() throws IOException {
        // An MP4 from the server is saved under the name the video record expects, so the player
        // has a real file to prepare.
        download("files/video/Hukum_Newton.mp4", new File(FileUtils.VIDEO_DIR, "Apa_itu_video_pendidikan_indonesia.mp4"));
        Library library = openLibrary(home, "Video Pendidikan");
        row(library, "Apa itu video").findViewById(R.id.imgThumbnail).performClick();
        VideoPlayer player = AppTestSupport.follow(library, VideoPlayer.class);
        SimpleExoPlayer exoPlayer = ((SimpleExoPlayerView) player.findViewById(R.id.playerview)).getPlayer();
        assertEquals(SimpleExoPlayer.STATE_READY, exoPlayer.getPlaybackState());
        assertTrue(exoPlayer.getPlayWhenReady());

        // Pausing must clear playWhenReady; resuming must bring the player back to READY and
        // playing.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(player);
        assertFalse(exoPlayer.getPlayWhenReady());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(player);
        assertEquals(SimpleExoPlayer.STATE_READY, exoPlayer.getPlaybackState());
        assertTrue(exoPlayer.getPlayWhenReady());
    }

    private Attempt startQuiz(Library library) {
        // Tapping the tryout row opens a dialog that must state 5 questions before btnYa starts
        // the Attempt.
        row(library, "Tryout Matematika SD 1").performClick();
        AppTestSupport.settle();
        Dialog attemptDialog = ShadowDialog.getLatestDialog();
        assertTrue(AppTestSupport.texts(attemptDialog.getWindow().getDecorView()).contains("5 Pertanyaan"));
        attemptDialog.findViewById(R.id.btnYa).performClick();
        Attempt attempt = AppTestSupport.follow(library, Attempt.class);
        // Waits for the first question text, so callers start on question 1 of 5.
        AppTestSupport.idleUntil(() -> screen(attempt).contains("Berapakah 2 + 3?"));
        return attempt;
    }

    /**
     * Clicks the option whose text equals label exactly and then moves on with btnNext. It fails
     * when no option matches.
     */
    private static void choose(Attempt attempt, String label) {
        RadioGroup options = attempt.findViewById(R.id.radioGroup);
        for (int i = 0; i < options.getChildCount(); i++) {
            RadioButton option = (RadioButton) options.getChildAt(i);
            if (label.contentEquals(option.getText())) {
                option.performClick();
                attempt.findViewById(R.id.btnNext).performClick();
                AppTestSupport.settle();
                return;
            }
        }
        throw new AssertionError("no option " + label);
    }

    @Test
    public void aFullQuizStoresItsScoreWhichTheHistoryShowsAndDeletes() {
        storeQuiz();
        Library library = openLibrary(home, "Paket Soal");
        Attempt attempt = startQuiz(library);
        RadioGroup options = attempt.findViewById(R.id.radioGroup);
        // Each of the 4 options must be laid out with a visible height above 0.
        assertEquals(4, options.getChildCount());
        for (int i = 0; i < options.getChildCount(); i++) {
            Rect shown = new Rect();
            assertTrue(options.getChildAt(i).getGlobalVisibleRect(shown) && shown.height() > 0);
        }
        // Of the five answers only one is expected wrong: 4 of 5 correct gives 4 / 5 × 100 =
        // 80.00, which the result must show as passed.
        for (String answer : new String[]{"5", "6", "6", "4", "8"}) {
            choose(attempt, answer);
        }
        // The last btnNext leads to a finish confirmation; accepting it brings up the result
        // dialog.
        confirm();
        MaterialDialog result = (MaterialDialog) ShadowDialog.getLatestDialog();
        String content = result.getContentView().getText().toString();
        assertTrue(content, content.contains("Jawaban Benar 4") && content.contains("Jawaban Salah 1")
                && content.contains("80.00") && content.contains("LULUS"));
        // Closing the result must end the Attempt and store exactly one result graded 80.0.
        confirm();
        assertTrue(attempt.isFinishing());
        List<TryoutResult> results = data.loadResult().blockingFirst();
        assertEquals(1, results.size());
        assertEquals(80.0, results.get(0).getGrade(), 0.001);

        org.robolectric.Shadows.shadowOf(library).clickMenuItem(R.id.action_history);
        TryoutHistory history = AppTestSupport.follow(library, TryoutHistory.class);
        AppTestSupport.idleUntil(() -> screen(history).contains("Tryout Matematika SD 1"));
        // The history row must carry the same counts: 4 right, 1 wrong, 5 questions.
        assertTrue(screen(history).contains("Benar: 4, Salah: 1, Jumlah Soal: 5"));

        // A long click on the history row deletes it after confirmation, leaving no stored
        // results.
        row(history, "Tryout Matematika SD 1").performLongClick();
        confirm();
        assertFalse(screen(history).contains("Benar: 4"));
        assertTrue(data.loadResult().blockingFirst().isEmpty());
    }

    /**
     * Opens the question-number dialog and types number without confirming. The caller then
     * confirms, cancels or only reads what the typing caused.
     */
    private static MaterialDialog goTo(Attempt attempt, String number) {
        attempt.findViewById(R.id.btnNoSoal).performClick();
        MaterialDialog goTo = (MaterialDialog) ShadowDialog.getLatestDialog();
        goTo.getInputEditText().setText(number);
        AppTestSupport.settle();
        return goTo;
    }

    private static void tap(Attempt attempt, int id) {
        attempt.findViewById(id).performClick();
        AppTestSupport.settle();
    }

    @Test
    public void goingToAQuestionKeepsTheAnswerACancelledNumberMovesNothingAndOneOutOfRangeIsRefused() {
        storeQuiz();
        Attempt attempt = startQuiz(openLibrary(home, "Paket Soal"));
        RadioGroup options = attempt.findViewById(R.id.radioGroup);
        // Answers question 1 with the second option before jumping, so the check after coming back
        // shows the answer was kept.
        options.getChildAt(1).performClick();
        // Jumping to 3 and stepping back twice must land on 1/5, since 3 − 2 = 1.
        goTo(attempt, "3").getActionButton(DialogAction.POSITIVE).performClick();
        assertTrue(screen(attempt).contains("3/5"));
        tap(attempt, R.id.btnPrev);
        tap(attempt, R.id.btnPrev);
        assertTrue(screen(attempt).contains("1/5"));
        assertTrue(((RadioButton) options.getChildAt(1)).isChecked());

        // Cancelling a typed 4 must leave the position at 1, so one Next shows 2/5.
        goTo(attempt, "4").cancel();
        tap(attempt, R.id.btnNext);
        assertTrue(screen(attempt).contains("2/5"));

        // 9 exceeds the 5 questions; the refusal text must show and the position must stay at 2/5.
        goTo(attempt, "9");
        assertTrue(screen(attempt).contains("Nomor soal tidak valid"));
        assertTrue(screen(attempt).contains("2/5"));
    }
}
