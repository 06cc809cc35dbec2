/*
 * Tests the online catalogue and downloading from it, entered through a Library's add button or
 * straight into the class grid for categories behind the subscription check. Most tests pick a
 * class in ByKelas and follow to Online. There they check the listed items, paging as the list
 * scrolls to its end, keyword search, and what a confirmed download leaves in the data layer, the
 * folders and the Library. After a download the app is expected to start Home again, and that
 * intent is delivered to the existing Home, which must show its download tab. LibraryTest's static
 * helpers find rows and read screens.
 */
package com.weldanex.kipinmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.View;

import androidx.test.platform.app.InstrumentationRegistry;

import com.afollestad.materialdialogs.MaterialDialog;
import com.google.gson.Gson;
import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.data.db.model.Book;
import com.weldanex.kipinmobile.data.db.model.VideoOffline;
import com.weldanex.kipinmobile.data.net.model.KpBookResponse;
import com.weldanex.kipinmobile.ui.bykelas.ByKelas;
import com.weldanex.kipinmobile.ui.home.Home;
import com.weldanex.kipinmobile.ui.library.Library;
import com.weldanex.kipinmobile.ui.online.Online;
import com.weldanex.kipinmobile.ui.online.downloaddialog.YesNoDialog;
import com.weldanex.kipinmobile.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The online catalogue and downloads, from a Library's add button (for the paid categories, from
 * behind the subscription check, where the class grid opens).
 */
@RunWith(RobolectricTestRunner.class)
public class OnlineTest {

    /**
     * The Home every path starts from; backHomeOnDownloads also delivers the returning intent to
     * it.
     */
    private Home home;
    /**
     * Shared data layer used to log members in and to check downloaded books, videos and quizzes.
     */
    private final DataManager data = AppTestSupport.dataManager();

    @Before
    public void start() throws Exception {
        home = AppTestSupport.follow(AppTestSupport.launch(), Home.class);
        AppTestSupport.settle();
    }

    /**
     * Opens the category's Library, taps its add button and follows to the class grid it starts.
     */
    private ByKelas classGridFromLibrary(String category) {
        Library library = LibraryTest.openLibrary(home, category);
        library.findViewById(R.id.fabAdd).performClick();
        return AppTestSupport.follow(library, ByKelas.class);
    }

    /**
     * The class grid as the Library opens it once the subscription check has passed.
     */
    private ByKelas classGridBehindSubscription(String category) {
        // Builds the grid with the same category extra the Library would give it and skips the
        // Library and its subscription check.
        Intent intent = ByKelas.startIntent(home, category);
        intent.putExtra("book_category", category);
        return Robolectric.buildActivity(ByKelas.class, intent).setup().get();
    }

    /**
     * Classes are picked by the thumbnail inside the grid row whose text contains name.
     */
    private static void tapClass(ByKelas grid, String name) {
        LibraryTest.row(grid, name).findViewById(R.id.thumbnail).performClick();
        AppTestSupport.settle();
    }

    /**
     * Follows from the given activity to the Online it started and waits until waitFor is on
     * screen, so the first page is loaded.
     */
    private static Online online(Activity from, String waitFor) {
        Online online = AppTestSupport.follow(from, Online.class);
        AppTestSupport.idleUntil(() -> LibraryTest.screen(online).contains(waitFor));
        return online;
    }

    /**
     * Counts every item the adapter holds, not just attached rows, so paging is measured even for
     * rows out of view.
     */
    private static int count(Online online) {
        return ((RecyclerView) online.findViewById(R.id.recyclerview)).getAdapter().getItemCount();
    }

    /**
     * A tapId of 0 clicks the whole row; any other id clicks that view inside it. btnYa is then
     * pressed on the dialog that opens, and the dialog is returned so its later text can be read.
     */
    private static Dialog tapAndConfirm(Online online, String title, int tapId) {
        View row = LibraryTest.row(online, title);
        (tapId == 0 ? row : row.findViewById(tapId)).performClick();
        AppTestSupport.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btnYa).performClick();
        AppTestSupport.settle();
        return dialog;
    }

    /**
     * Home, brought back by the dialog, opens on its Download tab.
     */
    private void backHomeOnDownloads(Activity from) {
        // The next activity started from the given activity must be Home; that intent is delivered
        // to the existing Home as a new intent.
        Intent back = shadowOf(from).getNextStartedActivity();
        assertEquals(Home.class.getName(), back.getComponent().getClassName());
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(home, back);
        AppTestSupport.settle();
        // Home must then hold its DownloadFragment.
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.content_frame)
                instanceof com.weldanex.kipinmobile.ui.home.download.DownloadFragment);
    }

    @Test
    public void k13ClassThenGuruListsThatClassAndUserType() {
        // Chooses Kurikulum 2013, class 1, then the Guru choice in the dialog that follows.
        ByKelas grid = classGridFromLibrary("Kurikulum 2013");
        tapClass(grid, "SD Kelas 1");
        ShadowDialog.getLatestDialog().findViewById(R.id.imgVguru).performClick();
        Online online = online(grid, "Matematika Kelas 1 Buku Guru");
        // The first page must hold 10 items for that class and user type, with no Siswa items.
        assertEquals("Kurikulum 2013 Kelas 1", online.getSupportActionBar().getTitle());
        assertEquals(10, count(online));
        assertFalse(LibraryTest.screen(online).contains("Siswa"));
    }

    /**
     * Sets the query on the search action view with submit true, which runs the search at once.
     */
    private static void search(Online online, String query) {
        ((SearchView) MenuItemCompat.getActionView(shadowOf(online).getOptionsMenu().findItem(R.id.app_bar_search)))
                .setQuery(query, true);
    }

    @Test
    public void scrollingToTheEndLoadsTheNextPageOfTheListThenOfASearch() {
        ByKelas grid = classGridFromLibrary("Kurikulum 2013");
        tapClass(grid, "SD Kelas 1");
        ShadowDialog.getLatestDialog().findViewById(R.id.imgVguru).performClick();
        Online online = online(grid, "Matematika Kelas 1 Buku Guru");
        RecyclerView list = online.findViewById(R.id.recyclerview);
        List<String> inserted = new ArrayList<>();
        // Records every range insertion as "start+count" to show a new page is appended rather
        // than the list replaced.
        list.getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                inserted.add(positionStart + "+" + itemCount);
            }
        });
        // Scrolling to item 9, the last of the first 10, must append a 2-item page at position 10,
        // recorded as "10+2" for a total of 12.
        list.scrollToPosition(9);
        AppTestSupport.idleUntil(() -> count(online) == 12);
        assertEquals("[10+2]", inserted.toString());
        list.scrollToPosition(11);
        AppTestSupport.idleUntil(() -> LibraryTest.screen(online).contains("Fisika Kelas 1 Buku Guru"));

        // A search resets the list to its first 10 results, and scrolling to 9 again appends the
        // next 10 for a total of 20.
        search(online, "Buku Guru");
        AppTestSupport.idleUntil(() -> count(online) == 10);
        list.scrollToPosition(9);
        AppTestSupport.idleUntil(() -> count(online) == 20);
        list.scrollToPosition(12);
        AppTestSupport.idleUntil(() -> LibraryTest.screen(online).contains("Tematik Kelas 2 Buku Guru"));
    }

    @Test
    public void aKeywordSearchListsOnlyMatches() {
        ByKelas grid = classGridFromLibrary("Kurikulum 2006");
        tapClass(grid, "SD Kelas 1");
        Online online = online(grid, "Bahasa Indonesia Kelas 1 KTSP");
        // Searching "kimia" must leave 3 items, all matches, with none of the class's earlier
        // titles.
        search(online, "kimia");
        AppTestSupport.idleUntil(() -> count(online) == 3);
        String screen = LibraryTest.screen(online);
        assertTrue(screen.contains("Kimia Kelas 10 SMA KTSP"));
        assertFalse(screen.contains("Bahasa Indonesia"));

        // A keyword extra must open Online already filtered; for the comic category it yields
        // exactly 1 item.
        Intent withKeyword = Online.startIntent(home).putExtra("book_category", "Komik Pendidikan")
                .putExtra("keyword", "hutan");
        Online comics = Robolectric.buildActivity(Online.class, withKeyword).setup().get();
        AppTestSupport.idleUntil(() -> LibraryTest.screen(comics).contains("Komik Rahasia Hutan Hujan"));
        AppTestSupport.settle();
        assertEquals(1, count(comics));
    }

    @Test
    public void aVideoSearchPagesThroughItsResults() {
        // Video Pendidikan is reached through the grid built behind the subscription check.
        ByKelas grid = classGridBehindSubscription("Video Pendidikan");
        tapClass(grid, "SMP Kelas 7");
        Online online = online(grid, "Sistem Tata Surya");
        RecyclerView list = online.findViewById(R.id.recyclerview);
        search(online, "sistem");
        AppTestSupport.idleUntil(() -> count(online) == 10);
        // The search's second page holds one item, so the count goes from 10 to 11; settling first
        // makes sure no further page is still arriving.
        list.scrollToPosition(9);
        AppTestSupport.idleUntil(() -> count(online) > 10);
        AppTestSupport.settle();
        assertEquals(11, count(online));
        list.scrollToPosition(10);
        AppTestSupport.idleUntil(() -> LibraryTest.screen(online).contains("Sistem Persamaan Linear"));
    }

    @Test
    public void aDownloadedBookEndsInTheLibraryWithItsThumbnail() {
        ByKelas grid = classGridFromLibrary("Kurikulum 2006");
        tapClass(grid, "SD Kelas 1");
        Online online = online(grid, "Bahasa Indonesia Kelas 1 KTSP");
        // Tapping the cover and accepting the dialog must start the download and then start Home.
        tapAndConfirm(online, "Bahasa Indonesia Kelas 1 KTSP", R.id.imgCover);
        AppTestSupport.idleUntil(() -> shadowOf(online).peekNextStartedActivity() != null);
        backHomeOnDownloads(online);

        String fname = "Bahasa_Indonesia_Kelas_1_KTSP.pdf";
        // The record, the thumbnail and the PDF may appear at different moments, so the record and
        // the thumbnail are each awaited before the file is checked.
        AppTestSupport.idleUntil(() -> data.isBookExists(fname).blockingFirst());
        AppTestSupport.idleUntil(() -> new File(FileUtils.CACHE_DIR, fname + ".jpg").isFile());
        assertTrue(new File(FileUtils.DATA_DIR, fname).isFile());
        Book book = data.getSearchBooks("Bahasa Indonesia Kelas 1").blockingFirst().get(0);
        // The stored book takes its kurikulum from the category the grid was opened with.
        assertEquals("Kurikulum 2006", book.getKurikulum());

        ((android.support.design.widget.TabLayout) home.findViewById(R.id.bottom_tab_layout)).getTabAt(0).select();
        // Home is switched back to its dashboard, so the Library tile can be clicked.
        AppTestSupport.settle();
        Library library = LibraryTest.openLibrary(home, "Kurikulum 2006");
        AppTestSupport.idleUntil(() -> LibraryTest.screen(library).contains("Bahasa Indonesia Kelas 1 KTSP"));
    }

    @Test
    public void aVideoIsDownloadedAtTheChosenResolution() {
        // A logged-in member is needed here, unlike the book downloads.
        DataLayerTest.loggedInMember(data, "video@example.com");
        ByKelas grid = classGridBehindSubscription("Video Pendidikan");
        tapClass(grid, "SMP Kelas 7");
        Online online = online(grid, "Sistem Tata Surya");
        tapAndConfirm(online, "Sistem Tata Surya", 0);
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        // Accepting the resolution dialog with nothing chosen must start nothing.
        LibraryTest.confirm();
        assertEquals(null, shadowOf(online).peekNextStartedActivity());
        tapAndConfirm(online, "Sistem Tata Surya", 0);
        AppTestSupport.idleUntil(() -> ShadowDialog.getLatestDialog() instanceof MaterialDialog);
        MaterialDialog resolutions = (MaterialDialog) ShadowDialog.getLatestDialog();
        // The first resolution in the list must lead to a URL containing /hd/.
        resolutions.getRecyclerView().getChildAt(0).performClick();
        LibraryTest.confirm();
        AppTestSupport.idleUntil(() -> shadowOf(online).peekNextStartedActivity() != null);
        backHomeOnDownloads(online);

        AppTestSupport.idleUntil(() -> data.isVideoExist("Sistem_Tata_Surya.mp4").blockingFirst());
        List<VideoOffline> videos = data.getAllVideos().blockingFirst();
        VideoOffline video = videos.get(videos.size() - 1);
        assertEquals("Sistem Tata Surya", video.getTitle());
        assertTrue(video.getUrl().contains("/hd/"));
        // Counts "?" characters as pieces minus 1; the -1 limit keeps trailing empty pieces, so
        // "a?" gives 2 − 1 = 1. The URL must contain exactly one, and it is the failure message.
        assertEquals(video.getUrl(), 1, video.getUrl().split("\\?", -1).length - 1);
        File file = new File(FileUtils.VIDEO_DIR, "Sistem_Tata_Surya.mp4");
        // Waits for the full 48000 bytes on disk, not just for the file to exist.
        AppTestSupport.idleUntil(() -> file.length() == 48000);

        ((android.support.design.widget.TabLayout) home.findViewById(R.id.bottom_tab_layout)).getTabAt(0).select();
        AppTestSupport.settle();
        Library library = LibraryTest.openLibrary(home, "Video Pendidikan");
        assertTrue(LibraryTest.screen(library).contains("Sistem Tata Surya"));
    }

    @Test
    public void aTryoutPackageIsStoredAsAQuizAndAStoredItemIsAlreadyThere() {
        DataLayerTest.loggedInMember(data, "paket@example.com");
        ByKelas grid = classGridBehindSubscription("Paket Soal");
        tapClass(grid, "SD Kelas 1");
        Online online = online(grid, "Tryout Matematika SD 1");
        // Tryout packages are not files: accepting must store quiz 901 with its 5 questions and
        // show a toast.
        tapAndConfirm(online, "Tryout Matematika SD 1", 0);
        AppTestSupport.idleUntil(() -> "Paket soal tersimpan".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(5, data.getQuiz(901).blockingFirst().getQuestionList().size());

        // The same package again must show buku_sudah_ada in the dialog, not store a second copy.
        Dialog again = tapAndConfirm(online, "Tryout Matematika SD 1", 0);
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(again.getWindow().getDecorView())
                .contains(online.getString(R.string.buku_sudah_ada)));
    }

    @Test
    public void aFileNameLeavingTheDataFolderIsRefused() {
        ByKelas grid = classGridFromLibrary("Kurikulum 2006");
        tapClass(grid, "SD Kelas 1");
        Online online = online(grid, "Bahasa Indonesia Kelas 1 KTSP");
        // A file name with "../" segments would point outside DATA_DIR once joined to it.
        KpBookResponse.BookOnline escape = new Gson().fromJson(
                "{\"id\":1,\"judul\":\"Lari\",\"fname\":\"../../lari.pdf\",\"path\":\"http://127.0.0.1:1/x\"}",
                KpBookResponse.BookOnline.class);
        // The dialog is shown directly with that book, since no catalogue row carries such a name.
        YesNoDialog.newInstanceForBook(escape, "Kurikulum 2006").show(online.getSupportFragmentManager());
        AppTestSupport.settle();
        ShadowDialog.getLatestDialog().findViewById(R.id.btnYa).performClick();
        // Accepting must show "Invalid file name" on the Online screen and start no Home.
        AppTestSupport.idleUntil(() -> LibraryTest.screen(online).contains("Invalid file name"));
        assertEquals(null, shadowOf(online).peekNextStartedActivity());
    }

    @Test
    public void anErrorAnswerAddsNothingToTheList() {
        ByKelas grid = classGridBehindSubscription("Paket Soal");
        tapClass(grid, "SMP Kelas 7");
        Online online = online(grid, "Tryout IPA SMP 7");
        // This search is expected to add no rows, so the adapter stays at 0 after settling.
        search(online, "IPA");
        AppTestSupport.settle();
        assertEquals(0, count(online));
    }
}
