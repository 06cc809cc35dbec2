/*
 * Activity that lists online items of one category, either books, tryouts ("Paket Soal") or videos
 * ("Video Pendidikan"), with paging and search. onCreate reads the category, a class id, a user
 * type, a class name and an optional keyword from the intent, then sets the toolbar and calls
 * setUp, which builds the adapter and asks for page 1. The adapter calls onNextPage when its last
 * row is bound; that goes to loadMoreData by category, or to loadMoreSearch when a keyword is set.
 * The presenter returns rows through onLoadFinished, which appends them. Submitting a search
 * empties the list and starts again at page 1, and tapping a row opens a YesNoDialog built for the
 * row's type.
 */
package com.weldanex.kipinmobile.ui.online;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SearchView;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.data.net.model.KpBookResponse;
import com.weldanex.kipinmobile.data.net.model.KpTryoutResponse;
import com.weldanex.kipinmobile.data.net.model.KpVideoResponse;
import com.weldanex.kipinmobile.models.DisplayableItem;
import com.weldanex.kipinmobile.ui.adapterdelegates.OnlineBookAdapterDelegate;
import com.weldanex.kipinmobile.ui.base.BaseActivity;
import com.weldanex.kipinmobile.ui.online.downloaddialog.YesNoDialog;
import com.weldanex.kipinmobile.utils.AppLog;
import com.weldanex.kipinmobile.utils.CommonUtils;
import com.weldanex.kipinmobile.utils.NetworkUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class Online extends BaseActivity implements OnlineMvpView, OnlineBookAdapterDelegate.PagingListener, OnlineAdapter.CallbackItem {

    /**
     * Filled by the inject call in onCreate, which runs before onAttach and before any load uses
     * it.
     */
    @Inject
    OnlineMvpPresenter<OnlineMvpView> mPresenter;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    private static final String TAG = "OnlineList";

    private OnlineAdapter mAdapter;
    private List<DisplayableItem> items;

    /**
     * Taken from the "book_category" extra; it picks the layout, the loader and the search call,
     * and its equals calls there need a non-null value.
     */
    private String BOOK_CATEGORY;
    private String PENGGUNA;
    private String KELAS_NAME;
    /**
     * Null means browse mode; once set, by the intent or a submitted search, every later page
     * comes from search.
     */
    private String keyword;
    private String toolbarTitle;
    /**
     * -1 means no class was given; "Kelas N" is added to the title and to book items only when
     * this is zero or more.
     */
    private int KELAS = -1;

    public static Intent startIntent(Context context){
        Intent intent = new Intent(context, Online.class);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_online);
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);

        if(getIntent() != null){
            BOOK_CATEGORY = getIntent().getStringExtra("book_category");
            toolbarTitle = BOOK_CATEGORY;
            AppLog.w(TAG, "book category " + BOOK_CATEGORY);

            // Only a non-negative "kelasId" is stored; otherwise KELAS keeps -1.
            if(getIntent().getIntExtra("kelasId", -1) > -1){
                KELAS = getIntent().getIntExtra("kelasId", -1);
            }
            if(getIntent().getStringExtra("pengguna") != null){
                PENGGUNA = getIntent().getStringExtra("pengguna");
            }
            if(getIntent().getStringExtra("kelasName") != null){
                KELAS_NAME = getIntent().getStringExtra("kelasName");
            }
            // This local shadows the field, which is set only when the extra is present, so a
            // missing extra leaves browse mode.
            String keyword = getIntent().getStringExtra("keyword");
            AppLog.w(TAG, "parsing keyword " + keyword);
            if(keyword != null){
                this.keyword = keyword;
            }
            // initToolbar runs after the extras are read because the title uses KELAS.
            initToolbar();
            setUp();
        } else {
            //nothing to show
            finish();
        }

    }

    @Override
    protected void setUp() {
        //tryouts and videos use a list, books a grid
        items = new ArrayList<>();
        if(BOOK_CATEGORY.equals("Paket Soal")
                || BOOK_CATEGORY.equals("Video Pendidikan")){
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        } else {
            // The column count comes from CommonUtils.calculateNoOfColumns for this screen.
            int mNoOfColumns = CommonUtils.calculateNoOfColumns(this);
            mRecyclerView.setLayoutManager(new GridLayoutManager(this, mNoOfColumns));
        }
        mAdapter = new OnlineAdapter(this, items);
        // setListener is where the adapter gets its row delegates, so it must run before the
        // adapter can create or bind rows.
        mAdapter.setListener(this, this);
        mRecyclerView.setAdapter(mAdapter);

        if(NetworkUtils.isNetworkConnected(this)){
            // Paging starts at page 1, from search when a keyword was given. When offline, an
            // error is shown and nothing is loaded.
            onNextPage(1);
        } else {
            onError(R.string.connection_error);
        }
    }

    private void initToolbar() {
        // For example, category "Kurikulum 2013" with KELAS 7 gives "Kurikulum 2013 Kelas 7",
        // while KELAS -1 leaves the category alone.
        toolbarTitle = toolbarTitle + (KELAS > -1 ? (" Kelas " + KELAS) : "");
        getSupportActionBar().setTitle(toolbarTitle);
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.online_menu, menu);

        // Each menu icon is tinted white.
        for(int i = 0; i < menu.size(); i++){
            CommonUtils.tintMenuIcon(this, menu.getItem(i), R.color.white);
        }

        final MenuItem menuItem = menu.findItem(R.id.app_bar_search);

        final SearchView searchViewAndroidActionBar = (SearchView) MenuItemCompat.getActionView(menuItem);
        // When the screen opened with a keyword, the search box starts expanded and shows it;
        // passing false to setQuery fills the text without submitting it again.
        if(keyword != null){
            searchViewAndroidActionBar.setIconified(false);
            searchViewAndroidActionBar.onActionViewExpanded();
            //set default value
            searchViewAndroidActionBar.setQuery(keyword, false);
        }
        searchViewAndroidActionBar.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // The order matters: clear resets the adapter to page 1 and the new keyword is set
                // before loading, so later onNextPage calls carry on with this search.
                searchViewAndroidActionBar.clearFocus();
                mAdapter.clear();
                keyword = query;
                loadMoreSearch(1);
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Returning false leaves typing to SearchView's default handling; nothing loads
                // until submit.
                return false;
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Picks the presenter call by category, passing KELAS as text. "Kurikulum 2006" splits by a
     * "SMK" or "SMA" prefix of the class name. "Kurikulum 2013" with no PENGGUNA loads only for
     * "SMK" class names, "SISWA" splits on "SMA", and any other PENGGUNA uses the Guru calls. For
     * example, "Kurikulum 2013", "SISWA" and a class name starting with "SMA" call onLoadK13SMA.
     * An unmatched case makes no call.
     */
    private void loadMoreData(int page){
        AppLog.w(TAG, "loading " + KELAS + ", " + KELAS_NAME + ", kurikulum " + BOOK_CATEGORY + ", PENGGUNA " + PENGGUNA);
        if(BOOK_CATEGORY.equals("Kurikulum 2006")){
                if(KELAS_NAME != null && KELAS_NAME.startsWith("SMK")){
                    mPresenter.onLoadKTSPSMK(String.valueOf(KELAS), page);
                } else if(KELAS_NAME != null && KELAS_NAME.startsWith("SMA")){
                    mPresenter.onLoadKTSPSMA(String.valueOf(KELAS), page);
                } else {
                    mPresenter.onLoadKTSP(String.valueOf(KELAS), page);
                }
        } else if(BOOK_CATEGORY.equals("Kurikulum 2013")){
            if(PENGGUNA == null){
                if(KELAS_NAME != null && KELAS_NAME.startsWith("SMK")){
                    mPresenter.onLoadK13SMK(String.valueOf(KELAS), page);
                }
            } else if(PENGGUNA.equals("SISWA")){
                if(KELAS_NAME != null && KELAS_NAME.startsWith("SMA")){
                    mPresenter.onLoadK13SMA(String.valueOf(KELAS), page);
                } else {
                    mPresenter.onLoadK13(String.valueOf(KELAS), page);
                }
            } else {
                if(KELAS_NAME != null && KELAS_NAME.startsWith("SMA")){
                    mPresenter.onLoadK13SMAGuru(String.valueOf(KELAS), page);
                } else
                    mPresenter.onLoadK13Guru(String.valueOf(KELAS), page);
            }
        } else if(BOOK_CATEGORY.equals("Komik Pendidikan")) {
            mPresenter.onLoadKomik(page);
        } else if(BOOK_CATEGORY.equals("Buku Umum")){
            mPresenter.onLoadUmum(page);
        } else if(BOOK_CATEGORY.equals("Paket Soal")){
            // Tryouts send KELAS plus one, after the page: KELAS 9 sends "10", and the default -1
            // sends "0".
            mPresenter.onLoadTryout(page, String.valueOf(KELAS+1));
        } else if(BOOK_CATEGORY.equals("Video Pendidikan")){
            mPresenter.onLoadVideo(String.valueOf(KELAS), page);
        }
    }

    /**
     * Search depends only on the category and keyword; the class and user type are not sent.
     */
    private void loadMoreSearch(int page){
        AppLog.w(TAG, "loading " + KELAS + ", kurikulum " + BOOK_CATEGORY + ", PENGGUNA " + PENGGUNA);
        if(BOOK_CATEGORY.equals("Kurikulum 2006")){
                mPresenter.onSearchKTSP(keyword, page);
        } else if(BOOK_CATEGORY.equals("Kurikulum 2013")){
                mPresenter.onSearchK13(keyword, page);
        } else if(BOOK_CATEGORY.equals("Komik Pendidikan")) {
            mPresenter.onSearchKomik(keyword, page);
        } else if(BOOK_CATEGORY.equals("Buku Umum")){
            mPresenter.onSearchUmum(keyword, page);
        } else if(BOOK_CATEGORY.equals("Paket Soal")){
            mPresenter.onSearchTryout(keyword, page);
        } else if(BOOK_CATEGORY.equals("Video Pendidikan")){
            mPresenter.onSearchVideo(keyword, page);
        }
    }

    /**
     * Called with 1 from setUp, and by the adapter with its current page.
     */
    @Override
    public void onNextPage(int page) {
        AppLog.w(TAG, "laoding page " + page);
        if(keyword == null){
            loadMoreData(page);
        } else {
            loadMoreSearch(page);
        }
    }

    @Override
    public void onItemClick(DisplayableItem item) {
        if(item instanceof KpBookResponse.BookOnline){
            KpBookResponse.BookOnline data = (KpBookResponse.BookOnline) item;
            // A book gets its "Kelas N" label before the dialog is built, and the dialog also gets
            // the category; tryouts and videos receive neither.
            if(KELAS > -1){
                data.setKelas("Kelas " + KELAS);
            }
           YesNoDialog dialog = YesNoDialog.newInstanceForBook(data, BOOK_CATEGORY);
           dialog.show(getSupportFragmentManager());
        } else if(item instanceof KpTryoutResponse.TryoutOnline){
            KpTryoutResponse.TryoutOnline data = (KpTryoutResponse.TryoutOnline) item;
            YesNoDialog dialog = YesNoDialog.newInstanceForTryout(data);
            dialog.show(getSupportFragmentManager());
        } else if(item instanceof KpVideoResponse.KpVideo){
            KpVideoResponse.KpVideo data = (KpVideoResponse.KpVideo) item;
            YesNoDialog dialog = YesNoDialog.newInstanceForVideo(data);
            dialog.show(getSupportFragmentManager());
        }
    }

    /**
     * The adapter decides from the size of this batch whether it will ask for another page.
     */
    @Override
    public void onLoadFinished(List<DisplayableItem> items) {
        mAdapter.addItems(items);
    }


}
