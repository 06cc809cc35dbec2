package com.weldanex.kipinmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.weldanex.kipinmobile.data.AppDataManager;
import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.data.db.model.Book;
import com.weldanex.kipinmobile.data.db.model.TryoutOption;
import com.weldanex.kipinmobile.data.db.model.TryoutResult;
import com.weldanex.kipinmobile.data.db.model.VideoOffline;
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

    private Home home;
    private final DataManager data = AppTestSupport.dataManager();

    @Before
    public void start() throws Exception {
        home = AppTestSupport.follow(AppTestSupport.launch(), Home.class);
        AppTestSupport.settle();
    }

    static Library openLibrary(Home home, String category) {
        HomeTest.clickText(home, category);
        Library library = AppTestSupport.follow(home, Library.class);
        AppTestSupport.settle();
        return library;
    }

    static String screen(android.app.Activity activity) {
        return AppTestSupport.texts(activity.getWindow().getDecorView());
    }

    /**
     * The list row that shows the text.
     */
    static View row(android.app.Activity activity, String text) {
        RecyclerView list = activity.findViewById(R.id.recyclerview);
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (AppTestSupport.texts(child).contains(text)) return child;
        }
        throw new AssertionError("no row shows " + text + " in\n" + screen(activity));
    }

    static void confirm() {
        MaterialDialog dialog = (MaterialDialog) ShadowDialog.getLatestDialog();
        dialog.getActionButton(DialogAction.POSITIVE).performClick();
        AppTestSupport.settle();
    }

    private void storeQuiz() {
        DataLayerTest.loggedInMember(data, "quiz." + System.nanoTime() + "@example.com");
        data.seedTryout(CommonUtils.buildQuizEntity(
                data.getPaketSingle(901, AppDataManager.OVERRIDE_TOKEN).blockingFirst()).blockingFirst())
                .blockingFirst();
    }

    @Test
    public void everyCategoryListsItsItems() {
        storeQuiz();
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
            Library library = openLibrary(home, category[0]);
            assertTrue(category[0], screen(library).contains(category[1]));
            library.finish();
        }
    }

    @Test
    public void anEmptyListShowsTheEmptyItem() {
        Book umum = data.getAllBooksByKurikulum("Buku Umum").blockingFirst().get(0);
        data.deleteBook(umum).blockingFirst();
        Library library = openLibrary(home, "Buku Umum");
        assertTrue(screen(library).contains(library.getString(R.string.empty_list)));
    }

    @Test
    public void deletingABookRemovesItsRowAndFile() throws IOException {
        File file = new File(FileUtils.DATA_DIR, "kamus_EN_ID.pdf");
        file.getParentFile().mkdirs();
        new FileOutputStream(file).close();
        Library library = openLibrary(home, "Buku Umum");
        row(library, "Kamus EN ID").findViewById(R.id.btnDelete).performClick();
        confirm();
        assertFalse(screen(library).contains("Kamus EN ID"));
        assertFalse(file.exists());
        assertTrue(data.getAllBooksByKurikulum("Buku Umum").blockingFirst().isEmpty());
    }

    @Test
    public void deletingAVideoRemovesIt() {
        Library library = openLibrary(home, "Video Pendidikan");
        row(library, "Apa itu video").findViewById(R.id.btnDelete).performClick();
        confirm();
        assertFalse(screen(library).contains("Apa itu video"));
        assertTrue(data.getAllVideos().blockingFirst().isEmpty());
    }

    @Test
    public void deletingATryoutRemovesIt() {
        storeQuiz();
        Library library = openLibrary(home, "Paket Soal");
        row(library, "Tryout Matematika SD 1").performLongClick();
        confirm();
        assertFalse(screen(library).contains("Tryout Matematika SD 1"));
        assertFalse(data.isQuizExists(901).blockingFirst());
    }
}
