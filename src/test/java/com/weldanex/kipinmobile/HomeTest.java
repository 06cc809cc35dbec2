/*
 * Drives Home under Robolectric the way a user does from app launch: a Dashboard tile opens a
 * Library, and the account tab starts Login for a result and then shows Profile. It also covers
 * the About privacy dialog and the download tab listing a fetch2 download. Each test gets a fresh
 * Home from start(). The static helpers findByText and clickText find views by their exact text
 * and are reused by LibraryTest and OnlineTest. Login runs as its own activity, built from the
 * intent Home started, and its result is handed back to Home by the test.
 */
package com.weldanex.kipinmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Func;
import com.tonyodev.fetch2.Request;
import com.weldanex.kipinmobile.ui.about.About;
import com.weldanex.kipinmobile.ui.home.Home;
import com.weldanex.kipinmobile.ui.home.dashboard.Dashboard;
import com.weldanex.kipinmobile.ui.home.profile.Profile;
import com.weldanex.kipinmobile.ui.library.Library;
import com.weldanex.kipinmobile.ui.login.Login;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * Home and its three tabs, from the launcher as a user goes.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    /**
     * The Home that start() reaches before each test; every helper below reads tabs, fragments and
     * started intents from it.
     */
    private Home home;

    @Before
    public void start() throws Exception {
        home = AppTestSupport.follow(AppTestSupport.launch(), Home.class);
        AppTestSupport.settle();
    }

    /**
     * Depth-first search from root, children in index order, returning the first TextView whose
     * whole text equals text. contentEquals means "Buku" does not match "Buku Umum". Returns null
     * when nothing matches.
     */
    static View findByText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findByText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void clickText(Activity activity, String text) {
        // Finds the label and then climbs parents to the nearest view that has a click listener,
        // so a label inside a clickable tile or row clicks the tile. The text must be on screen
        // and some ancestor must be clickable.
        View view = findByText(activity.getWindow().getDecorView(), text);
        while (view != null && !view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    private void selectTab(int index) {
        // The tests use index 0 as the dashboard, 1 as the account tab and 2 as the download tab;
        // settle() after select lets the fragment swap finish.
        TabLayout tabs = home.findViewById(R.id.bottom_tab_layout);
        tabs.getTabAt(index).select();
        AppTestSupport.settle();
    }

    private Fragment shownFragment() {
        // Whatever fragment content_frame holds now; tab selection and login or logout replace it.
        return home.getSupportFragmentManager().findFragmentById(R.id.content_frame);
    }

    private Login openLoginFromAccountTab() {
        // While logged out, the account tab must show Dashboard and start Login for a result with
        // request code 97.
        selectTab(1);
        assertTrue(shownFragment() instanceof Dashboard);
        ShadowActivity.IntentForResult started = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Login.class.getName(), started.intent.getComponent().getClassName());
        assertEquals(97, started.requestCode);
        // The intent Home started is built into a real Login, and setup() brings it to resumed so
        // its fields exist.
        return Robolectric.buildActivity(Login.class, started.intent).setup().get();
    }

    private static void typeAndLogin(Login login, String email, String password) {
        ((EditText) login.findViewById(R.id.et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        // Only fills the fields and clicks; callers wait or settle themselves, because the login
        // answer can arrive later.
        login.findViewById(R.id.btn_login).performClick();
    }

    @Test
    public void aDashboardTileOpensItsLibrary() {
        clickText(home, "Komik Pendidikan");
        // The tile must hand its label to Library as the book_category extra.
        Library library = AppTestSupport.follow(home, Library.class);
        assertEquals("Komik Pendidikan", library.getIntent().getStringExtra("book_category"));
        // The list loads asynchronously, so the test waits until the known comic title shows.
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(library.getWindow().getDecorView()).contains("We Love Books"));
    }

    /**
     * A member the server knows, logged in through the account tab and Login.
     */
    private void logInThroughAccountTab(String email) {
        // Stores the member and then logs out, so the member exists but the app is logged out and
        // the account tab has to go through Login.
        DataLayerTest.loggedInMember(AppTestSupport.dataManager(), email);
        AppTestSupport.dataManager().setLogout().blockingFirst();

        Login login = openLoginFromAccountTab();
        typeAndLogin(login, email, "rahasia1");
        // Login must close itself with RESULT_OK once the right password is accepted.
        AppTestSupport.idleUntil(login::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());

        // Login was built apart from Home, so its RESULT_OK is passed to Home's result handling
        // here. The account tab is then selected again so it shows Profile.
        shadowOf(home).receiveResult(new Intent(home, Login.class), Activity.RESULT_OK, null);
        AppTestSupport.settle();
        selectTab(1);
    }

    @Test
    public void accountTabLogsInShowsTheProfileAndLogsOut() {
        logInThroughAccountTab("akun@example.com");
        assertTrue(shownFragment() instanceof Profile);
        assertTrue(AppTestSupport.texts(home.getWindow().getDecorView()).contains("akun@example.com"));

        // The logout control is clicked by its label; afterwards the account tab must fall back to
        // Dashboard and the stored login flag must read false.
        clickText(home, "Keluar");
        AppTestSupport.settle();
        assertTrue(shownFragment() instanceof Dashboard);
        assertFalse(AppTestSupport.dataManager().isLoggedIn().blockingFirst());
    }

    @Test
    public void aWrongPasswordShowsTheServersMessageAndAnEmptyFieldIsRefused() {
        DataLayerTest.loggedInMember(AppTestSupport.dataManager(), "salah@example.com");
        AppTestSupport.dataManager().setLogout().blockingFirst();
        Login login = openLoginFromAccountTab();

        // An empty password must set an error on the password field without finishing Login.
        typeAndLogin(login, "salah@example.com", "");
        AppTestSupport.settle();
        assertTrue(((EditText) login.findViewById(R.id.et_password)).getError() != null);

        // A wrong password must bring the server's message onto the Login screen while Login stays
        // open and nothing is logged in.
        typeAndLogin(login, "salah@example.com", "bukan-ini");
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(login.getWindow().getDecorView()).contains("Kata sandi salah"));
        assertFalse(login.isFinishing());
        assertFalse(AppTestSupport.dataManager().isLoggedIn().blockingFirst());
    }

    @Test
    public void aboutShowsThePrivacyText() {
        logInThroughAccountTab("tentang@example.com");
        // Reached from the Profile screen that logInThroughAccountTab leaves shown.
        clickText(home, "Tentang");
        About about = AppTestSupport.follow(home, About.class);
        about.findViewById(R.id.textViewPriv).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog text is compared with the privacy_text string resource, not with a literal.
        assertTrue(AppTestSupport.texts(dialog.getWindow().getDecorView())
                .contains(about.getString(R.string.privacy_text)));
    }

    @Test
    public void theDownloadTabListsADownload() {
        // Queues the download straight through the app's fetch2 instance, not through the UI; the
        // file goes to Home's cache dir.
        Request request = new Request(AppTestSupport.SERVER.getBaseUrl() + "files/book/Komik_Laut_Kita.pdf",
                new File(home.getCacheDir(), "Komik_Laut_Kita.pdf").getPath());
        // The headers carry the book's details; the spaced title the tab must list appears only in
        // the title header.
        request.addHeader("title", "Komik Laut Kita");
        request.addHeader("filename", "Komik_Laut_Kita.pdf");
        request.addHeader("url", request.getUrl());
        request.addHeader("kurikulum", "Komik Pendidikan");
        request.addHeader("type", "pdf");
        // The callback does nothing; only the tab's list is checked.
        AppTestSupport.app().getFetch().enqueue(request, new Func<Download>() {
            @Override
            public void call(Download download) {
            }
        }, null);
        selectTab(2);
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(home.getWindow().getDecorView()).contains("Komik Laut Kita"));
        AppTestSupport.idleUntil(() -> AppTestSupport.texts(home.getWindow().getDecorView()).contains("100%"));
        // Once 100% shows, the test settles again and then requires status and percentage
        // together. On failure the whole screen text is the assertion message.
        AppTestSupport.settle();
        String shown = AppTestSupport.texts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("COMPLETED 100%"));
    }
}
