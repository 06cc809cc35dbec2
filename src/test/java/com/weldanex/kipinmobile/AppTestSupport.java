package com.weldanex.kipinmobile;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.services.FetchService;

import contentserver.ContentServer;

import playstore.BillingService;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * What the tests share: the content server stand-in (one per JVM, its address set as the app's
 * server setting before any app class reads it), waiting on the main looper, and starting the
 * app from the manifest's launcher activity.
 */
public final class AppTestSupport {

    public static final ContentServer SERVER;

    static {
        try {
            SERVER = new ContentServer(0, new File("stubs/data/catalogue.json"));
            SERVER.start();
            System.setProperty("kipin.server.url", SERVER.getBaseUrl());
        } catch (IOException e) {
            throw new ExceptionInInitializerError(e);
        }
    }

    private AppTestSupport() {
    }

    public static MvpApp app() {
        return (MvpApp) RuntimeEnvironment.getApplication();
    }

    public static DataManager dataManager() {
        return app().getComponent().getDataManager();
    }

    /**
     * Runs the main looper until the condition holds, for work that other threads post back.
     */
    public static void idleUntil(Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) return;
                if (System.currentTimeMillis() > end) fail("timed out waiting");
                Thread.sleep(10);
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Lets background work settle: idles the main looper for a short while.
     */
    public static void settle() {
        long end = System.currentTimeMillis() + 300;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
    }

    /**
     * Binds a billing service in the place of the store's, as the host would.
     */
    public static void bindBilling(IBinder service) {
        shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindServiceForIntent(
                new Intent(BillingService.ACTION_BIND).setPackage(BillingService.PACKAGE),
                new ComponentName(BillingService.PACKAGE, BillingService.class.getName()), service);
    }

    /**
     * Starts the launcher activity that the manifest names and returns it, with the billing
     * stand-in bound.
     */
    public static Activity launch() throws Exception {
        // ButterKnife keeps clicks off in a static flag until a posted runnable turns them on
        // again; a test that ends first would leave them off for the tests after it.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        bindBilling(new BillingService());
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertNotNull("the manifest names a launcher activity", intent);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> launcher =
                (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        Activity activity = Robolectric.buildActivity(launcher, intent).setup().get();
        createStartedService();
        return activity;
    }

    /**
     * Creates the service the app started, as the host would.
     */
    public static void createStartedService() {
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
        if (started != null) {
            Robolectric.buildService(FetchService.class, started).create().startCommand(0, 1);
        }
    }

    /**
     * Starts the activity that the given one started last, as the system would.
     */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        idleUntil(() -> shadowOf(from).peekNextStartedActivity() != null);
        Intent next = shadowOf(from).getNextStartedActivity();
        if (!expected.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + expected.getName() + " but " + next.getComponent().getClassName() + " started");
        }
        return Robolectric.buildActivity(expected, next).setup().get();
    }

    /**
     * The screen's views, one a line, indented by depth, with the text of text views.
     */
    public static String describe(View view) {
        StringBuilder out = new StringBuilder();
        describe(view, 0, out);
        return out.toString();
    }

    private static void describe(View view, int depth, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        for (int i = 0; i < depth; i++) out.append("  ");
        out.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID && view.getId() > 0x7f000000) {
            try {
                out.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException ignored) {
                // an id with no name
            }
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        out.append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) describe(group.getChildAt(i), depth + 1, out);
        }
    }

    /**
     * Every text shown under the view, joined by new lines.
     */
    public static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) out.append(((TextView) view).getText()).append('\n');
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
