/*
 * Activity that shows a grid of class folders for one book category, read from the launching
 * intent. A tap opens either the Pengguna dialog or Online for the chosen entry. The static start
 * methods build intents that carry a title or a book_category extra. onCreate reads both and sets
 * the flag that chooses between the two tap paths, then setUp builds the item list and the
 * adapter. The presenter is injected and attached in onCreate and detached in onDestroy.
 */
package com.weldanex.kipinmobile.ui.bykelas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.models.DisplayableItem;
import com.weldanex.kipinmobile.models.KelasItem;
import com.weldanex.kipinmobile.ui.base.BaseActivity;
import com.weldanex.kipinmobile.ui.bykelas.pengguna.Pengguna;
import com.weldanex.kipinmobile.ui.home.dashboard.DashboardAdapter;
import com.weldanex.kipinmobile.ui.online.Online;
import com.weldanex.kipinmobile.utils.AppLog;
import com.weldanex.kipinmobile.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ByKelas extends BaseActivity implements ByKelasMvpView, DashboardAdapter.DashboardListener {

    private final static String TAG = ByKelas.class.getSimpleName();

    /**
     * Null when the intent has no book_category extra, as with startIntent; every comparison below
     * puts the literal first so a null category just fails to match.
     */
    String bookCategory = "";
    private List<DisplayableItem> kelasItems;
    private DashboardAdapter mAdapter;

    /**
     * Package-private so that ByKelas_MembersInjector can assign it.
     */
    @Inject
    ByKelasMvpPresenter<ByKelasMvpView> mPresenter;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    /**
     * True only for "Kurikulum 2013". It decides both the list built in getKelasItems and the tap
     * path in onClickItem.
     */
    private boolean usePenggunaDialog = false;

    /**
     * Carries only a title, with no book_category, so the list without Pengguna flags is used and
     * taps go to Online.
     */
    public static Intent startIntent(Context context, String title){
        Intent intent = new Intent(context, ByKelas.class);
        intent.putExtra("title", title);
        return intent;
    }

    /**
     * The category intents carry no title extra, so onCreate passes the null title extra to
     * setTitle.
     */
    public static Intent startKTSP(Context context){
        Intent intent = new Intent(context, ByKelas.class);
        intent.putExtra("book_category", "Kurikulum 2006");
        return intent;
    }

    /**
     * The only category that turns on usePenggunaDialog.
     */
    public static Intent startK13(Context context){
        Intent intent = new Intent(context, ByKelas.class);
        intent.putExtra("book_category", "Kurikulum 2013");
        return intent;
    }

    /**
     * The only category whose list leaves out the SMK rows.
     */
    public static Intent startVipi(Context context){
        Intent intent = new Intent(context, ByKelas.class);
        intent.putExtra("book_category", "Video Pendidikan");
        return intent;
    }

    public static Intent startTryout(Context context){
        Intent intent = new Intent(context, ByKelas.class);
        intent.putExtra("book_category", "Paket Soal");
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_by_kelas);

        // Injection must come before the onAttach call below, which needs mPresenter.
        getActivityComponent().inject(this);

        // Bound after setContentView so the RecyclerView exists to bind.
        setUnBinder(ButterKnife.bind(this));

        mPresenter.onAttach(this);

        if(getIntent() != null){
            bookCategory     = getIntent().getStringExtra("book_category");
            String title = getIntent().getStringExtra("title");
            // Must be set before setUp, because getKelasItems reads it when the adapter is
            // created.
            if("Kurikulum 2013".equals(bookCategory)){
                usePenggunaDialog = true;
            }
            getSupportActionBar().setTitle(title);
            // set up home nav
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setHomeButtonEnabled(true);

            // Runs only when an intent exists.
            setUp();
        }

    }

    @Override
    protected void onDestroy() {
        mPresenter.onDetach();
        super.onDestroy();
    }

    @Override
    protected void setUp() {
        mRecyclerView.setLayoutManager(new GridLayoutManager(this, CommonUtils.calculateNoOfColumns(this)));
        // This activity is both the adapter's context and its listener, so taps arrive at
        // onClickItem.
        mAdapter = new DashboardAdapter(this, getKelasItems(), this);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void onClickItem(DisplayableItem obj) {
        // Items of any other DisplayableItem type are ignored.
        if(obj instanceof KelasItem){
            KelasItem kelasItem = (KelasItem) obj;

            AppLog.w(TAG, "clicking kelas "+kelasItem.getNamaKelas());

            // The dialog needs both the category flag and the item's own flag. For example, under
            // "Kurikulum 2013", "SD Kelas 1" (flag true) opens Pengguna, while "SMK Kelas 10"
            // (flag false) still goes to Online.
            if(usePenggunaDialog && kelasItem.isUsePengguna()){
                Pengguna.newInstance(String.valueOf(kelasItem.getId()), bookCategory, kelasItem.getNamaKelas())
                        .show(getSupportFragmentManager());
            }else {
                // Online receives the id, category and name as extras. The SMK rows reuse ids 10
                // to 12, so only kelasName tells them apart from the SMA rows.
                Intent intent = Online.startIntent(this);
                intent.putExtra("kelasId", kelasItem.getId());
                intent.putExtra("book_category", bookCategory);
                intent.putExtra("kelasName", kelasItem.getNamaKelas());
                AppLog.w(TAG, "kelas "+kelasItem.getNamaKelas() + ", kurikulum "+bookCategory);
                startActivity(intent);
            }

        }
    }

    /**
     * Rebuilds the field on each call and returns it. The twelve SD, SMP and SMA rows come first,
     * followed by three SMK rows unless the category is "Video Pendidikan".
     */
    private List<DisplayableItem> getKelasItems(){
        kelasItems = new ArrayList<>();
        // In this branch the SD to SMA rows carry true and their own two numbers; in the other
        // branch every row carries false and zeros.
        if(usePenggunaDialog){
            kelasItems.add(new KelasItem(1, R.drawable.folder_sd1, "SD Kelas 1", true, 34, 35));
            kelasItems.add(new KelasItem(2, R.drawable.folder_sd2, "SD Kelas 2", true, 36, 37));
            kelasItems.add(new KelasItem(3, R.drawable.folder_sd3, "SD Kelas 3", true, 38, 39));
            kelasItems.add(new KelasItem(4, R.drawable.folder_sd4, "SD Kelas 4", true, 40, 41));
            kelasItems.add(new KelasItem(5, R.drawable.folder_sd5, "SD Kelas 5", true, 42, 43));
            kelasItems.add(new KelasItem(6, R.drawable.folder_sd6, "SD Kelas 6", true, 44, 45));
            kelasItems.add(new KelasItem(7, R.drawable.folder_smp1, "SMP Kelas 7", true, 46, 47));
            kelasItems.add(new KelasItem(8, R.drawable.folder_smp2, "SMP Kelas 8", true, 48, 49));
            kelasItems.add(new KelasItem(9, R.drawable.folder_smp3, "SMP Kelas 9", true, 50, 51));
            kelasItems.add(new KelasItem(10, R.drawable.folder_sma1, "SMA Kelas 10", true, 52, 53));
            kelasItems.add(new KelasItem(11, R.drawable.folder_sma2, "SMA Kelas 11", true, 54, 55));
            kelasItems.add(new KelasItem(12, R.drawable.folder_sma3, "SMA Kelas 12", true, 56, 57));
            // bookCategory is "Kurikulum 2013" in this branch, so the SMK rows are always
            // appended. They carry false, so onClickItem sends them to Online.
            if(!"Video Pendidikan".equals(bookCategory)) {
                kelasItems.add(new KelasItem(10, R.drawable.folder_smk1, "SMK Kelas 10", false, 0,0));
                kelasItems.add(new KelasItem(11, R.drawable.folder_smk2, "SMK Kelas 11", false, 0,0));
                kelasItems.add(new KelasItem(12, R.drawable.folder_smk3, "SMK Kelas 12", false, 0,0));
            }
        }else {
            kelasItems.add(new KelasItem(1, R.drawable.folder_sd1, "SD Kelas 1", false, 0,0));
            kelasItems.add(new KelasItem(2, R.drawable.folder_sd2, "SD Kelas 2", false, 0,0));
            kelasItems.add(new KelasItem(3, R.drawable.folder_sd3, "SD Kelas 3", false, 0,0));
            kelasItems.add(new KelasItem(4, R.drawable.folder_sd4, "SD Kelas 4", false, 0,0));
            kelasItems.add(new KelasItem(5, R.drawable.folder_sd5, "SD Kelas 5", false, 0,0));
            kelasItems.add(new KelasItem(6, R.drawable.folder_sd6, "SD Kelas 6", false, 0,0));
            kelasItems.add(new KelasItem(7, R.drawable.folder_smp1, "SMP Kelas 7", false, 0,0));
            kelasItems.add(new KelasItem(8, R.drawable.folder_smp2, "SMP Kelas 8", false, 0,0));
            kelasItems.add(new KelasItem(9, R.drawable.folder_smp3, "SMP Kelas 9", false, 0,0));
            kelasItems.add(new KelasItem(10, R.drawable.folder_sma1, "SMA Kelas 10", false, 0,0));
            kelasItems.add(new KelasItem(11, R.drawable.folder_sma2, "SMA Kelas 11", false, 0,0));
            kelasItems.add(new KelasItem(12, R.drawable.folder_sma3, "SMA Kelas 12", false, 0,0));
            // Skipped only for the startVipi category; a null category, as from startIntent, still
            // gets these rows.
            if(!"Video Pendidikan".equals(bookCategory)) {
                kelasItems.add(new KelasItem(10, R.drawable.folder_smk1, "SMK Kelas 10", false, 0,0));
                kelasItems.add(new KelasItem(11, R.drawable.folder_smk2, "SMK Kelas 11", false, 0,0));
                kelasItems.add(new KelasItem(12, R.drawable.folder_smk3, "SMK Kelas 12", false, 0,0));
            }
        }
        return kelasItems;
    }
}
