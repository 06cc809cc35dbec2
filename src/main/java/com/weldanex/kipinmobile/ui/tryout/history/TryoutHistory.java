/*
 * Shows the user's saved tryout results in a list and lets them delete one after a confirmation.
 * onCreate injects the presenter, binds the views, attaches the presenter and calls setUp. setUp
 * fills the list with a placeholder empty item and asks the presenter to load results. The
 * presenter reports back through onLoadResult. A confirmed delete goes to the presenter, which
 * reloads the list when the delete succeeds. The activity owns items and mAdapter, and the
 * presenter reaches them only through the view callbacks.
 */
package com.weldanex.kipinmobile.ui.tryout.history;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.data.db.model.TryoutResult;
import com.weldanex.kipinmobile.models.DisplayableItem;
import com.weldanex.kipinmobile.models.EmptyItem;
import com.weldanex.kipinmobile.models.TryoutResultItem;
import com.weldanex.kipinmobile.ui.base.BaseActivity;
import com.weldanex.kipinmobile.ui.library.LibraryAdapter;
import com.weldanex.kipinmobile.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class TryoutHistory extends BaseActivity implements TryoutHistoryMvpView, LibraryAdapter.EmptyClickListener, LibraryAdapter.ItemClickListener {

    @Inject
    TryoutHistoryMvpPresenter<TryoutHistoryMvpView> mPresenter;

    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerView;

    LibraryAdapter mAdapter;

    private List<DisplayableItem> items;

    public static Intent startIntent(Context context) {
        return new Intent(context, TryoutHistory.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tryout_history);

        // Injection must come before onAttach because mPresenter is null until then. Binding must
        // come before setUp, which uses mRecyclerView.
        getActivityComponent().inject(this);
        setUnBinder(ButterKnife.bind(this));
        mPresenter.onAttach(this);
        setUp();
    }

    @Override
    protected void setUp() {
        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setTitle("Riwayat Tryout");
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Starting with a single empty item shows the placeholder until the first load replaces
        // it.
        items = new ArrayList<>();
        EmptyItem emptyItem = new EmptyItem(AppConstants.EMPTY_TRYOUT);
        items.add(emptyItem);
        // This activity serves as the item click listener here and also as the empty-item listener
        // through setEmptyClickListener.
        mAdapter = new LibraryAdapter(this,items ,this);
        mAdapter.setEmptyClickListener(this);
        mAdapter.setFallbackAdapter();
        mRecyclerView.setAdapter(mAdapter);

        // Called last so that the adapter is in place before any results can arrive through
        // onLoadResult.
        mPresenter.loadResult();

    }

    /**
     * When isUpdate is true, the results are appended to what the adapter holds; when false, they
     * replace its whole contents. The presenter in this package only passes false, so each load is
     * a full refresh.
     */
    @Override
    public void onLoadResult(List<DisplayableItem> results, boolean isUpdate) {
        if(isUpdate) {
            mAdapter.addItems(results);
        }else{
            // An empty load puts the placeholder back. For example, after the last result is
            // deleted, the list shows the EMPTY_TRYOUT item instead of going blank.
            if(results.size() < 1){
                results.clear();
                results.add(initEmpty());
                mAdapter.clear();
                mAdapter.addItems(results);
            }else {
                mAdapter.clear();
                mAdapter.addItems(results);
            }
            
        }

    }

    private EmptyItem initEmpty() {
        return new EmptyItem(AppConstants.EMPTY_TRYOUT);
    }

    @Override
    public void onItemClick(DisplayableItem item) {

    }

    @Override
    public void onEmptyClick() {

    }

    /**
     * Only TryoutResultItem entries lead to a delete prompt; any other item type is ignored.
     */
    @Override
    public void onDeleteItem(DisplayableItem item) {
        if(item instanceof TryoutResultItem){
            final TryoutResult result = ((TryoutResultItem) item).getDbTryoutResult();
            // The dialog is not cancelable, so it closes only through one of its two buttons.
            new MaterialDialog.Builder(this)
                    .title("Konfirmasi")
                    .content("Menghapus "+result.getQuizName())
                    .cancelable(false)
                    .positiveText("Ya")
                    .negativeText("Tidak")
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            // Dismisses first, then hands the result to the presenter, which shows
                            // loading and reloads the list if the delete succeeds.
                            dialog.dismiss();
                            mPresenter.deleteResult(result);
                        }

                    })
                    .onNegative(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                            dialog.dismiss();
                        }
                    })
                    .show();
        }
    }
}
