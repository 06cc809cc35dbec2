/*
 * Checks what the add button in the Komik Pendidikan library does for three users: a member with
 * no billing service bound, a logged-out user, and a member whose store reports a paid
 * subscription. Each test starts from Home and opens the category through LibraryTest.openLibrary.
 * The paid test binds a PaidBillingService and swaps the app's Checkout Billing for one that
 * accepts every purchase. It then feeds the store's purchase result back into Library and expects
 * Online to open, the stored login token to change and a purchase hit to be tracked.
 */
package com.weldanex.kipinmobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.app.PendingIntent;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.gms.analytics.Tracker;
import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.ui.home.Home;
import com.weldanex.kipinmobile.ui.library.Library;
import com.weldanex.kipinmobile.ui.login.Login;
import com.weldanex.kipinmobile.ui.online.Online;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.solovyev.android.checkout.Billing;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.PurchaseVerifier;
import org.solovyev.android.checkout.RequestListener;

import playstore.BillingService;

/**
 * The add button of a paid category goes through the subscription check.
 */
@RunWith(RobolectricTestRunner.class)
public class SubscriptionTest {

    private Home home;
    /**
     * The DataManager from AppTestSupport, used here to seed members and to read the stored login
     * token.
     */
    private final DataManager data = AppTestSupport.dataManager();

    @Before
    public void start() throws Exception {
        home = AppTestSupport.follow(AppTestSupport.launch(), Home.class);
        AppTestSupport.settle();
    }

    @Test
    public void anUnpaidSubscriptionStopsWithTheStoresMessage() {
        // No billing service is bound in this test, so the add button is expected to end in a
        // toast naming BILLING_UNAVAILABLE, with no activity started.
        DataLayerTest.loggedInMember(data, "belum.bayar@example.com");
        Library library = LibraryTest.openLibrary(home, "Komik Pendidikan");
        library.findViewById(R.id.fabAdd).performClick();
        AppTestSupport.idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("BILLING_UNAVAILABLE"));
        assertNull(shadowOf(library).peekNextStartedActivity());
    }

    @Test
    public void aLoggedOutUserIsAskedToLogIn() {
        // No member is seeded, so the add button shows a dialog, and its login button must lead to
        // Login.
        Library library = LibraryTest.openLibrary(home, "Komik Pendidikan");
        library.findViewById(R.id.fabAdd).performClick();
        AppTestSupport.settle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.btn_login).performClick();
        AppTestSupport.follow(library, Login.class);
    }

    /**
     * The store answering paid: a purchase goes through and is owned afterwards.
     */
    static class PaidBillingService extends BillingService {
        /**
         * The three lists are read in parallel by index, one entry per owned purchase: its SKU,
         * its purchase JSON and its signature. They start empty, and the test fills them before
         * delivering the buy result, so getPurchases then reports the subscription as owned.
         */
        final ArrayList<String> skus = new ArrayList<>();
        final ArrayList<String> purchases = new ArrayList<>();
        final ArrayList<String> signatures = new ArrayList<>();

        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String payload) {
            Bundle bundle = new Bundle();
            // 0 is the OK response code of the Play in-app billing API. BUY_INTENT is an immutable
            // PendingIntent for an empty Intent; Library launches it as an intent sender, which
            // Robolectric records and does not run.
            bundle.putInt("RESPONSE_CODE", 0);
            bundle.putParcelable("BUY_INTENT", PendingIntent.getActivity(AppTestSupport.app(), 0,
                    new Intent(), PendingIntent.FLAG_IMMUTABLE));
            return bundle;
        }

        @Override
        public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) {
            // Keeps the base bundle and puts the three lists under the Play billing keys for owned
            // items, their data and their signatures.
            Bundle bundle = super.getPurchases(apiVersion, packageName, type, continuationToken);
            bundle.putStringArrayList("INAPP_PURCHASE_ITEM_LIST", skus);
            bundle.putStringArrayList("INAPP_PURCHASE_DATA_LIST", purchases);
            bundle.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", signatures);
            return bundle;
        }
    }

    @Test
    public void aPaidSubscriptionTellsTheServerAndOpensTheCatalogue() throws Exception {
        // Taken before buying, because a changed token_login is what the test later waits for as
        // the sign that the server was told.
        String oldToken = DataLayerTest.loggedInMember(data, "sudah.bayar@example.com").getToken();
        PaidBillingService store = new PaidBillingService();
        AppTestSupport.bindBilling(store);
        // MvpApp keeps its Checkout Billing in the private field mBilling, so reflection swaps it
        // for one whose verifier hands every purchase straight to onSuccess. The fake signature
        // "signed" is therefore never checked.
        Field billing = MvpApp.class.getDeclaredField("mBilling");
        billing.setAccessible(true);
        billing.set(AppTestSupport.app(), new Billing(AppTestSupport.app(), new Billing.DefaultConfiguration() {
            @Override
            public String getPublicKey() {
                return "test";
            }

            @Override
            public PurchaseVerifier getPurchaseVerifier() {
                return new PurchaseVerifier() {
                    @Override
                    public void verify(List<Purchase> purchases, RequestListener<List<Purchase>> listener) {
                        listener.onSuccess(purchases);
                    }
                };
            }
        }));

        Library library = LibraryTest.openLibrary(home, "Komik Pendidikan");
        library.findViewById(R.id.fabAdd).performClick();
        // The buy request's requestCode is needed to deliver the result back as the answer to that
        // request.
        AppTestSupport.idleUntil(() -> shadowOf(library).getLastIntentSenderRequest() != null);
        ShadowActivity.IntentSenderRequest buy = shadowOf(library).getLastIntentSenderRequest();

        String sku = "subs_tsel_005";
        // orderId GPA.1234 comes back as the &ti value in the tracker hit; purchaseState 0 marks
        // it purchased, and packageName is the running app's.
        String purchase = "{\"productId\":\"" + sku + "\",\"orderId\":\"GPA.1234\",\"packageName\":\""
                + library.getPackageName() + "\",\"purchaseTime\":1,\"purchaseState\":0,"
                + "\"developerPayload\":\"\",\"purchaseToken\":\"t1\",\"autoRenewing\":true}";
        store.skus.add(sku);
        store.purchases.add(purchase);
        store.signatures.add("signed");
        Intent result = new Intent();
        result.putExtra("RESPONSE_CODE", 0);
        result.putExtra("INAPP_PURCHASE_DATA", purchase);
        result.putExtra("INAPP_DATA_SIGNATURE", "signed");
        // Plays back the store's answer with the Play billing extras: RESPONSE_CODE 0 plus the
        // same purchase data and signature.
        shadowOf(library).callOnActivityResult(buy.requestCode, Activity.RESULT_OK, result);

        // getNextStartedActivity removes each intent it returns, so this poll skips any activity
        // started earlier until one targets Online.
        AppTestSupport.idleUntil(() -> {
            Intent next = shadowOf(library).getNextStartedActivity();
            return next != null && next.getComponent() != null
                    && Online.class.getName().equals(next.getComponent().getClassName());
        });
        AppTestSupport.idleUntil(() -> !oldToken.equals(data.getUserMap().get("token_login")));
        // The Tracker keeps each sent hit as a parameter map. The first hit must be the purchase,
        // with &pa as the product action and &ti as the order id.
        Tracker tracker = AppTestSupport.app().getTracker();
        Map<String, String> hit = tracker.getSentHits().get(0);
        assertEquals("purchase", hit.get("&pa"));
        assertEquals("GPA.1234", hit.get("&ti"));
    }
}
