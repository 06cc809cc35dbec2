/*
 * Dashboard tab: fills a two-column grid with seven fixed tiles, each a drawable, a category name
 * from AppConstants and a colour, and opens the matching Library screen on a tap. onCreateView
 * inflates the layout, finds the grid and, when an ActivityComponent is available, injects the
 * presenter and attaches this view to it. setUp builds the tiles and the adapter, which calls
 * onClickItem back with the tapped item.
 */
package com.weldanex.kipinmobile.ui.home.dashboard;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.di.components.ActivityComponent;
import com.weldanex.kipinmobile.models.DashboardItem;
import com.weldanex.kipinmobile.models.DisplayableItem;
import com.weldanex.kipinmobile.ui.base.BaseFragment;
import com.weldanex.kipinmobile.ui.library.Library;
import com.weldanex.kipinmobile.utils.AppConstants;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * The first tab: one tile per Library category; a tap opens that Library.
 */
public class Dashboard extends BaseFragment implements DashboardMvpView, DashboardAdapter.DashboardListener {

    private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    /**
     * Filled by component.inject; it stays null if no component was available when the view was
     * created.
     */
    @Inject
    DashboardMvpPresenter<DashboardMvpView> mPresenter;

    RecyclerView mRecyclerView;

    public static Dashboard newInstance(String param1, String param2) {
        Dashboard fragment = new Dashboard();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_dashboard, container, false);
        mRecyclerView = view.findViewById(R.id.recyclerview);
        // Injection and presenter attach are both skipped when no component is returned.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            mPresenter.onAttach(this);
        }
        return view;
    }

    @Override
    protected void setUp(View view) {
        // Seven tiles in two columns give four rows, with the book tile alone in the last.
        List<DisplayableItem> items = new ArrayList<>();
        items.add(new DashboardItem(R.drawable.folder_sd1, AppConstants.INTENT_VALUE_K13, R.color.k13));
        items.add(new DashboardItem(R.drawable.folder_smp1, AppConstants.INTENT_VALUE_K2006, R.color.k2006));
        items.add(new DashboardItem(R.drawable.folder_smk1, AppConstants.INTENT_VALUE_KOMIK, R.color.komik));
        items.add(new DashboardItem(R.drawable.folder_sma1, AppConstants.INTENT_VALUE_UMUM, R.color.umum));
        items.add(new DashboardItem(R.drawable.folder_sma3, AppConstants.INTENT_VALUE_VIDEO, R.color.vipi));
        items.add(new DashboardItem(R.drawable.folder_smk3, AppConstants.INTENT_VALUE_TRYOUT, R.color.tryout));
        items.add(new DashboardItem(R.drawable.placeholder, AppConstants.INTENT_VALUE_BOOK, R.color.dark_gray));
        mRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        // This fragment is the listener, so taps from either delegate come back to onClickItem.
        mRecyclerView.setAdapter(new DashboardAdapter(getActivity(), items, this));
    }

    @Override
    public void onClickItem(DisplayableItem item) {
        // Every tapped item is cast to DashboardItem; its inner title is the category string given
        // in setUp.
        String category = ((DashboardItem) item).getInnerTitle();
        Intent intent;
        // Each comparison calls equals on the constant, so a null title matches none and drops to
        // the final branch.
        if (AppConstants.INTENT_VALUE_K13.equals(category)) {
            intent = Library.getK13startIntent(getContext());
        } else if (AppConstants.INTENT_VALUE_K2006.equals(category)) {
            intent = Library.getK2006startIntent(getContext());
        } else if (AppConstants.INTENT_VALUE_KOMIK.equals(category)) {
            intent = Library.getKomikstartIntent(getContext());
        } else if (AppConstants.INTENT_VALUE_UMUM.equals(category)) {
            intent = Library.getUmumstartIntent(getContext());
        } else if (AppConstants.INTENT_VALUE_VIDEO.equals(category)) {
            intent = Library.getVideostartIntent(getContext());
        } else if (AppConstants.INTENT_VALUE_TRYOUT.equals(category)) {
            intent = Library.getTryoutstartIntent(getContext());
        } else {
            // Any title not matched above opens the book Library, including INTENT_VALUE_BOOK and
            // a null or unknown title.
            intent = Library.getBookstartIntent(getContext());
        }
        startActivity(intent);
    }
}
