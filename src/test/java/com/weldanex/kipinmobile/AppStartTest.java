/*
 * Starts the app from the manifest's launcher activity and follows it to Home. The tests check
 * that the first run seeds the library, that Home shows the expected text and that a second launch
 * does not seed again. The first test also prints Home's visible view tree.
 */
package com.weldanex.kipinmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.weldanex.kipinmobile.data.db.model.Book;
import com.weldanex.kipinmobile.ui.home.Home;
import com.weldanex.kipinmobile.ui.splash.Splash;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, as a user reaches it: the launcher opens Home. Run alone, this is the start
 * command of the README, and it prints what the screen holds.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void firstStartSeedsTheLibraryAndShowsHome() throws Exception {
        Activity splash = AppTestSupport.launch();
        assertTrue(splash instanceof Splash);
        // follow waits on the main looper for Splash to start an activity and fails unless that
        // activity is Home, so seeding must end within its timeout.
        Home home = AppTestSupport.follow(splash, Home.class);
        // Lets Home's own background loads post their results before the screen text is read.
        AppTestSupport.settle();

        System.out.println("== " + home.getClass().getName() + "\n"
                + AppTestSupport.describe(home.getWindow().getDecorView()));
        String screen = AppTestSupport.texts(home.getWindow().getDecorView());
        assertTrue(screen.contains("Kurikulum 2013"));
        assertTrue(screen.contains("My Account"));

        // The seeded comic category must be readable once Home is open, and the first-run flag is
        // already cleared.
        List<Book> komik = AppTestSupport.dataManager().getAllBooksByKurikulum("Komik Pendidikan").blockingFirst();
        assertEquals("We Love Books", komik.get(0).getTitle());
        assertFalse(AppTestSupport.dataManager().isFirstTime());
    }

    @Test
    public void secondStartDoesNotSeedAgain() throws Exception {
        // Both launches happen in one test, so the second sees the first-run flag already cleared
        // and skips seeding.
        AppTestSupport.follow(AppTestSupport.launch(), Home.class);
        AppTestSupport.follow(AppTestSupport.launch(), Home.class);
        // One book in this category after two launches shows that seeding ran only once.
        assertEquals(1, AppTestSupport.dataManager().getAllBooksByKurikulum("Buku Umum").blockingFirst().size());
    }
}
