/*
 * Shows one library category on a single screen. The static start intents put a category string in
 * the "book_category" extra, and onCreate themes and titles the activity from it. setUp fills the
 * list with a placeholder row and then asks the presenter for that category's stored items. The
 * presenter answers through onLoadItems, setLogin and setUserMap, and each handler compares
 * BOOK_CATEGORY to choose the load call, empty row, menu and add action. The add button and the
 * empty row either open a browse screen directly or first run a subscription check through the
 * billing checkout.
 */
package com.weldanex.kipinmobile.ui.library;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.Product;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.weldanex.kipinmobile.MvpApp;
import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.models.BookItem;
import com.weldanex.kipinmobile.models.DisplayableItem;
import com.weldanex.kipinmobile.models.EmptyItem;
import com.weldanex.kipinmobile.models.TryoutItem;
import com.weldanex.kipinmobile.models.VideoItem;
import com.weldanex.kipinmobile.ui.base.BaseActivity;
import com.weldanex.kipinmobile.ui.bykelas.ByKelas;
import com.weldanex.kipinmobile.ui.custom.ReaderWithControllerActivity;
import com.weldanex.kipinmobile.ui.login.DialogLogin;
import com.weldanex.kipinmobile.ui.online.Online;
import com.weldanex.kipinmobile.ui.tryout.dialog.AttemptDialog;
import com.weldanex.kipinmobile.ui.tryout.history.TryoutHistory;
import com.weldanex.kipinmobile.utils.AppConstants;
import com.weldanex.kipinmobile.utils.AppLog;
import com.weldanex.kipinmobile.utils.CommonUtils;
import com.weldanex.kipinmobile.utils.FileUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.annotation.Nonnull;
import javax.inject.Inject;

import org.solovyev.android.checkout.ActivityCheckout;
import org.solovyev.android.checkout.Checkout;
import org.solovyev.android.checkout.Inventory;
import org.solovyev.android.checkout.ProductTypes;
import org.solovyev.android.checkout.Purchase;
import org.solovyev.android.checkout.RequestListener;

import tourguide.tourguide.Overlay;
import tourguide.tourguide.Pointer;
import tourguide.tourguide.ToolTip;
import tourguide.tourguide.TourGuide;

/**
 * Acts as both adapter listeners, so taps on the placeholder row and on real rows come back here.
 */
public class Library extends BaseActivity implements LibraryMvpView, LibraryAdapter.EmptyClickListener, LibraryAdapter.ItemClickListener {
    private static final String TAG = "Library";

    /**
     * Holds the "book_category" extra. Handlers compare it with equals, so it must be non-null by
     * the time setUp, initEmpty and onPrepareOptionsMenu run. If the extra is missing it stays
     * null and those comparisons throw NullPointerException.
     */
    private String BOOK_CATEGORY;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @BindView(R.id.fabAdd)
    FloatingActionButton fabAdd;

    LibraryAdapter mAdapter;

    @Inject
    LibraryMvpPresenter<LibraryMvpView> mPresenter;
    /**
     * Only setLogin writes this, and it stays false until the presenter reports. While it is
     * false, startOnlineActivity shows the login dialog for the categories that need a login.
     */
    private boolean isLoggedIn;
    private List<DisplayableItem> items;
    /**
     * Kept in a field so the tooltip can be removed when the add button is pressed or when more
     * than two items load.
     */
    public TourGuide mTourGuideHandler;

    /**
     * Each factory below sets "book_category" to one exact string. The handlers compare with
     * case-sensitive equals, so a differently spelled value drops into their final else branches.
     */
    public static Intent getK13startIntent(Context context) {
        Intent intent = new Intent(context, Library.class);
        intent.putExtra("book_category", "Kurikulum 2013");
        return intent;
    }

    public static Intent getK2006startIntent(Context context) {
        Intent intent = new Intent(context, Library.class);
        intent.putExtra("book_category", "Kurikulum 2006");
        return intent;
    }

    public static Intent getKomikstartIntent(Context context) {
        Intent intent = new Intent(context, Library.class);
        intent.putExtra("book_category", "Komik Pendidikan");
        return intent;
    }

    public static Intent getUmumstartIntent(Context context) {
        Intent intent = new Intent(context, Library.class);
        intent.putExtra("book_category", "Buku Umum");
        return intent;
    }

    public static Intent getVideostartIntent(Context context) {
        Intent intent = new Intent(context, Library.class);
        intent.putExtra("book_category", "Video Pendidikan");
        return intent;
    }

    public static Intent getTryoutstartIntent(Context context) {
        Intent intent = new Intent(context, Library.class);
        intent.putExtra("book_category", "Paket Soal");
        return intent;
    }

    public static Intent getBookstartIntent(Context context) {
        Intent intent = new Intent(context, Library.class);
        intent.putExtra("book_category", "Buku");
        return intent;
    }

    private String toolbarTitle;
    /**
     * Stays null until the presenter calls setUserMap. checkSubscription treats null as having no
     * logged-in user.
     */
    HashMap<String, String> userMap;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // setTheme must run before super.onCreate and setContentView, or the category theme is not
        // applied to the inflated views. Without the extra, toolbarTitle still has its default
        // null on first creation, so the theme comes from getThemeByCategory(null).
        if (getIntent() != null) {
            String cat = getIntent().getStringExtra("book_category");
            if (cat == null) {
                setTheme(CommonUtils.getThemeByCategory(toolbarTitle));
            } else {
                toolbarTitle = cat;
                setTheme(CommonUtils.getThemeByCategory(toolbarTitle));
            }
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_library);
        tracker = ((MvpApp) getApplication()).getTracker();

        // Injection must come before onAttach because mPresenter is field-injected. ButterKnife
        // must bind before setUp because setUp uses mRecyclerView and fabAdd.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(Library.this);

        if (getIntent() != null) {
            BOOK_CATEGORY = getIntent().getStringExtra("book_category");
            toolbarTitle = BOOK_CATEGORY;
            initToolbar();
            setUp();
        } else {
            finish();
        }
    }

    @Override
    protected void setUp() {
        // The adapter keeps this same list instance. Later clear and addItems calls therefore
        // change this field as well.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        items = new ArrayList<>();
        items.add(initEmpty());

        mAdapter = new LibraryAdapter(this, items, this);
        // This order is required: setFallbackAdapter throws IllegalStateException if the empty
        // listener has not been set first.
        mAdapter.setEmptyClickListener(this);
        mAdapter.setFallbackAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // onResume also calls loadItems(false) on first start. Because a non-refresh load clears
        // the adapter first, the second result replaces the first instead of doubling it.
        loadItems(false);
        mPresenter.setLogin();
        mPresenter.onPrepared();


        ToolTip tip = new ToolTip()
                .setDescription("Silakan tekan tombol ini untuk melihat dan menambah koleksi lainnya");
        tip.setGravity(Gravity.TOP | Gravity.LEFT);
        Pointer pointer = new Pointer();
        pointer.setColor(Color.RED);
        new Overlay().setBackgroundColor(Color.parseColor("#66FF0000"));
        // In CLICK mode the pointer and tooltip stay on fabAdd until cleanUp is called.
        mTourGuideHandler = TourGuide.init(this)
                .with(TourGuide.Technique.CLICK)
                .setPointer(pointer)
                .setToolTip(tip)
                .playOn(fabAdd);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {

        // onPrepareOptionsMenu runs every time the menu is shown. Clearing first stops the tryout
        // menu from being inflated twice. Other categories keep the menu the superclass prepares.
        if (BOOK_CATEGORY.equals("Paket Soal")) {
            menu.clear();
            getMenuInflater().inflate(R.menu.menu_tryout, menu);

            CommonUtils.tintMenuIcon(this, menu.findItem(R.id.action_history), R.color.white);
        }

        return super.onPrepareOptionsMenu(menu);
    }

    private EmptyItem initEmpty() {
        // The item type picks the empty-view variant: tryout for "Paket Soal", video for "Video
        // Pendidikan", book otherwise.
        EmptyItem mItem = new EmptyItem(AppConstants.EMPTY_BOOK);
        if (BOOK_CATEGORY.equals("Paket Soal")) {
            mItem.setItemType(AppConstants.EMPTY_TRYOUT);
        } else if (BOOK_CATEGORY.equals("Video Pendidikan"))
            mItem.setItemType(AppConstants.EMPTY_VIDEO);
        return mItem;
    }

    private void initToolbar() {
        getSupportActionBar().setTitle(toolbarTitle);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * The tooltip is removed on the first press. For "Buku" the button closes this screen. Every
     * other category follows the same path as a tap on the empty row.
     */
    @OnClick(R.id.fabAdd)
    public void onAddClick(){
        AppLog.w(TAG, "clicking empty "+BOOK_CATEGORY);
        if (mTourGuideHandler != null) {
            mTourGuideHandler.cleanUp();
        }

        if (BOOK_CATEGORY.equals("Buku")) {
            finish();
        } else {
            onEmptyClick();
        }
    }

    /**
     * Curriculum categories go straight to the class browser. All others go through
     * checkSubscription, which falls back to startOnlineActivity when there is no user map. A
     * successful purchase also calls back into this method.
     */
    @Override
    public void onEmptyClick() {
        if (BOOK_CATEGORY.equals("Kurikulum 2013") || BOOK_CATEGORY.equals("Kurikulum 2006")) {
            startOnlineActivity();
        } else {
            checkSubscription();
        }
    }

    /**
     * Only "Kurikulum 2013" adds "pengguna" = "GURU". "Video Pendidikan" and "Paket Soal" need
     * isLoggedIn before opening the class browser. "Buku" finishes the screen. Any other category,
     * such as "Komik Pendidikan" or "Buku Umum", opens Online for a result with REQUEST_ONLINE,
     * again only when logged in.
     */
    private void startOnlineActivity() {
        AppLog.w(TAG, "clicking empty "+BOOK_CATEGORY);
        if (BOOK_CATEGORY.equals("Kurikulum 2013")) {
            Intent intent = ByKelas.startIntent(this, BOOK_CATEGORY);
            intent.putExtra("book_category", BOOK_CATEGORY);
            intent.putExtra("title", BOOK_CATEGORY);
            intent.putExtra("pengguna", "GURU");
            startActivity(intent);
        } else if (BOOK_CATEGORY.equals("Kurikulum 2006")) {
            Intent intent = ByKelas.startIntent(this, BOOK_CATEGORY);
            intent.putExtra("book_category", BOOK_CATEGORY);
            intent.putExtra("title", BOOK_CATEGORY);
            startActivity(intent);
        } else {
            if (BOOK_CATEGORY.equals("Video Pendidikan")) {
                if (isLoggedIn) {
                    Intent intent = ByKelas.startIntent(this, BOOK_CATEGORY);
                    intent.putExtra("book_category", BOOK_CATEGORY);
                    intent.putExtra("title", BOOK_CATEGORY);
                    startActivity(intent);
                } else {
                    DialogLogin.newInstance().show(getSupportFragmentManager());
                }
            } else if (BOOK_CATEGORY.equals("Paket Soal")) {
                if (isLoggedIn) {
                    Intent intent = ByKelas.startIntent(this, BOOK_CATEGORY);
                    intent.putExtra("book_category", BOOK_CATEGORY);
                    intent.putExtra("title", BOOK_CATEGORY);
                    startActivity(intent);
                } else {
                    DialogLogin.newInstance().show(getSupportFragmentManager());
                }
            } else if (BOOK_CATEGORY.equals("Buku")) {
                finish();
            } else {
                if (isLoggedIn) {
                    Intent intent = Online.startIntent(this);
                    intent.putExtra("book_category", BOOK_CATEGORY);
                    startActivityForResult(intent, REQUEST_ONLINE);
                } else {
                    DialogLogin.newInstance().show(getSupportFragmentManager());
                }
            }
        }
    }

    @Override
    public void onDeleteItem(final DisplayableItem item) {
        // The prompt names the book, video or tryout title. For any other item type the message
        // stays empty, but the dialog still appears.
        String message = "";
        if (item instanceof BookItem) {
            message = "Menghapus " + ((BookItem) item).getDbBook().getTitle() + "?";
        } else if (item instanceof VideoItem) {
            message = "Menghapus " + ((VideoItem) item).getTitle() + "?";
        } else if (item instanceof TryoutItem) {
            message = "Menghapus " + ((TryoutItem) item).getTitle() + "?";
        }

        new MaterialDialog.Builder(this)
                .title("Konfirmasi")
                .content(message)
                .positiveText(R.string.title_ok)
                .negativeText(R.string.title_batal)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        dialog.dismiss();
                        // The presenter deletes only after the positive button is pressed.
                        // Cancelling leaves the item untouched.
                        mPresenter.onDeleteItem(item);
                    }
                })
                .show();
    }

    @Override
    public void onItemClick(DisplayableItem item) {
        if (item instanceof BookItem) {
            // The reader gets the book's file as a URI built from DATA_DIR plus the stored
            // identifier. The URL and password extras are sent as empty strings.
            Uri uri = Uri.parse(FileUtils.DATA_DIR + "/" + ((BookItem) item).getDbBook().getIdentifier());
            Intent intent = new Intent(this, ReaderWithControllerActivity.class);
            intent.putExtra("fileUrl", "");
            intent.putExtra("filePass", "");
            intent.setData(uri);
            startActivity(intent);
        } else if (item instanceof VideoItem) {
            VideoItem video = (VideoItem) item;
            Intent intent = VideoPlayer.getStartIntent(this);
            AppLog.w(TAG, "opening identifier " + FileUtils.getFilenameFromPath(video.getDbVideo().getIdentifier()));
            // Only the filename part of the stored identifier is joined onto VIDEO_DIR, so the
            // player receives a path inside the video directory.
            intent.putExtra("filepath", FileUtils.VIDEO_DIR + "/" + FileUtils.getFilenameFromPath(video.getDbVideo().getIdentifier()));
            intent.putExtra("title", video.getTitle());
            startActivity(intent);
        } else if (item instanceof TryoutItem) {
            // Tryouts open an attempt dialog instead of a new screen. Items of any other type are
            // ignored.
            AttemptDialog.newInstance(((TryoutItem) item).getDbQuiz()).show(getSupportFragmentManager());
        }
    }

    @Override
    public void onLoadItems(List<DisplayableItem> items, boolean refresh) {
        AppLog.w(TAG, "reloading with "+items.size()+" item, refrehing"+refresh);
        if (refresh) {
            mAdapter.addItems(items);
        } else {
            // An empty non-refresh result becomes a one-element list holding the placeholder, so
            // the adapter shows the empty row instead of nothing.
            if (items.size()<1) {
                items.clear();
                items.add(initEmpty());
                mAdapter.clear();
                mAdapter.addItems(items);
            } else {
                mAdapter.clear();
                mAdapter.addItems(items);
            }
        }
        if(mAdapter.isEmptyState()) {
            fabAdd.setVisibility(View.VISIBLE);
        } else {
            fabAdd.setVisibility(View.VISIBLE);
        }

        // The tooltip is removed once more than two rows arrive. For example, 3 items trigger
        // cleanUp, while the single placeholder row keeps the tooltip.
        if (items.size() > 2) {
            if (mTourGuideHandler != null) {
                mTourGuideHandler.cleanUp();
            }
        }
    }

    @Override
    public void loadItems(boolean refresh) {
        if (BOOK_CATEGORY.equals("Kurikulum 2006")) {
            mPresenter.onLoadKtsp(refresh);
        } else if (BOOK_CATEGORY.equals("Kurikulum 2013")) {
            mPresenter.onLoadK13(refresh);
        } else if (BOOK_CATEGORY.equals("Komik Pendidikan")) {
            mPresenter.onLoadKomik(refresh);
        } else if (BOOK_CATEGORY.equals("Buku Umum")) {
            mPresenter.onLoadUmum(refresh);
        } else if (BOOK_CATEGORY.equals("Video Pendidikan")) {
            mPresenter.onLoadVideo(refresh);
        } else if (BOOK_CATEGORY.equals("Paket Soal")) {
            mPresenter.onLoadTryout(refresh);
        } else {
            mPresenter.onLoadBooks(refresh);
            fabAdd.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLogin(boolean valid) {
        isLoggedIn = valid;
    }

    @Override
    public void checkSubscription() {
        // Without a logged-in user there is no one to check; the catalogue asks for a login.
        if (userMap == null) {
            startOnlineActivity();
            return;
        }
        showLoading();
        // Every call creates and starts a new checkout tied to the app's billing object. onDestroy
        // stops whichever one is current.
        mCheckout = Checkout.forActivity(this, MvpApp.get().getBilling());
        mCheckout.start();

        AppLog.w(TAG, "reloading Inventory");
        reloadInventory();
    }

    @Override
    public void setUserMap(HashMap<String, String> userMap) {
        this.userMap = userMap;
    }

    private void reloadInventory() {
                // The request asks for both owned subscriptions and SKU details for
                // AppConstants.SKUS.
                final Inventory.Request request = Inventory.Request.create();
                request.loadPurchases(ProductTypes.SUBSCRIPTION);
                request.loadSkus(ProductTypes.SUBSCRIPTION, AppConstants.SKUS);
                AppLog.w(TAG, "requesting reloading Inventory");
                mCheckout.loadInventory(request, new Inventory.Callback() {
                    @Override
                    public void onLoaded(@Nonnull Inventory.Products products) {
                        AppLog.w(TAG, "product "+products.size());
                        products.get(ProductTypes.SUBSCRIPTION);

                        // Without a "phone_login" entry nothing more happens after the inventory
                        // loads.
                        if (userMap.containsKey("phone_login")) {
                            // Telkomsel numbers use the first SKU, everyone else the second
                            String skuId = "";
                            if (CommonUtils.isTelkomsel(userMap.get("phone_login"))) {
                                skuId = AppConstants.SKUS.get(0);
                            } else {
                                skuId = AppConstants.SKUS.get(1);
                            }
                            boolean purchased = false;
                            // Finding any product that reports the chosen SKU as purchased counts
                            // as subscribed. The loop stops at the first match.
                            for (Inventory.Product pr: products) {
                                AppLog.w(TAG, "product "+pr.isPurchased(AppConstants.SKUS.get(1)));
                                if (pr.isPurchased(skuId)) {
                                    purchased = true;
                                    break;
                                }
                            }
                            if (purchased) {
                                hideLoading();
                                startOnlineActivity();
                            } else {
                                // The loading indicator stays on through the purchase flow;
                                // subscribe's callbacks hide it.
                                subscribe(skuId);
                            }
                        }
                    }
                });
    }

    private void subscribe(final String skuid) {
                        // The purchase flow uses the checkout created in checkSubscription and
                        // needs onActivityResult forwarding to finish.
                        mCheckout.startPurchaseFlow(ProductTypes.SUBSCRIPTION, skuid, null, new RequestListener<Purchase>() {
                            @Override
                            public void onSuccess(@Nonnull Purchase purchase) {
                                AppLog.w(TAG, "purchase result " + purchase.toJson());
                                mPresenter.onSubscribe(purchase.orderId);

                                // A SKU id containing "non" is labelled "Non-Tsel" and any other
                                // id "Tsel". For example, an id with "non" in it gets the
                                // "Langganan Non Tsel 50rb/bln" name.
                                String category = skuid.contains("non") ? "Non-Tsel" : "Tsel";
                                String price = skuid.contains("non") ? "Langganan Non Tsel 50rb/bln" : "Tsel 20rb/bln";

                                Product product = new Product()
                                        .setId(skuid)
                                        .setName(price)
                                        .setQuantity(1)
                                        .setVariant(category);

                                ProductAction productAction = new ProductAction(ProductAction.ACTION_PURCHASE)
                                        .setTransactionId(purchase.orderId);

                                // Screen view hit carrying the purchased product.
                                HitBuilders.ScreenViewBuilder builder =
                                        new HitBuilders.ScreenViewBuilder()
                                                .addProduct(product)
                                                .setProductAction(productAction);

                                logAnalyticPurchase(builder);
                                hideLoading();
                                // Going back through onEmptyClick re-runs checkSubscription for
                                // these categories. The reloaded inventory now reports the SKU as
                                // purchased, which opens the catalogue.
                                onEmptyClick();
                            }

                            @Override
                            public void onError(int response, @Nonnull Exception e) {
                                // Errors from the purchase flow only hide the loader and show the
                                // exception message. No order is recorded.
                                hideLoading();
                                showMessage(e.getMessage());
                            }
                        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The checkout must see activity results to complete a purchase flow it started. The
        // Online screen's REQUEST_ONLINE result also arrives here.
        mCheckout.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The history action only exists in the tryout menu, so other categories never match this
        // id.
        if (item.getItemId() == R.id.action_history) {
            startActivity(TryoutHistory.startIntent(Library.this));
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from scratch each time the screen returns to the foreground, so the list picks
        // up changes made while another screen was on top.
        loadItems(false);
    }

    @Override
    protected void onDestroy() {
        // The presenter is detached first. The checkout is stopped only if checkSubscription ever
        // created one.
        mPresenter.onDetach();
        if (mCheckout != null) {
            mCheckout.stop();
        }
        super.onDestroy();
    }

    private static final int REQUEST_ONLINE = 36;
    private ActivityCheckout mCheckout;
    Tracker tracker;

    /**
     * Fetches the tracker again if it is missing. Values given to Tracker.set, such as the screen
     * name and the "%cu" field, stay on the tracker for later hits too.
     */
    private void logAnalyticPurchase(HitBuilders.ScreenViewBuilder builder) {
        if (tracker == null) {
            tracker = ((MvpApp) getApplication()).getTracker();
        }

        tracker.setScreenName("Library:Transaction");
        tracker.set("%cu", "IDR");
        tracker.send(builder.build());
    }

}
