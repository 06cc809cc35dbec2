/*
 * Runs a three-tab bottom navigation screen in which a TabLayout drives a FragNavController that
 * swaps the dashboard, profile and download root fragments in the content frame. The presenter
 * answers login queries asynchronously through setLoggedIn, which sets the flag the tab listener
 * checks before it shows tab 1. While that flag is false, choosing tab 1 opens the login screen
 * and falls back to tab 0. onCreate must inject and attach the presenter and build the tabs before
 * it creates the controller and the listener. A successful login result re-queries the login
 * state, and incoming intents carrying an action extra switch tabs.
 */
package com.weldanex.kipinmobile.ui.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.ui.base.BaseActivity;
import com.weldanex.kipinmobile.ui.home.dashboard.Dashboard;
import com.weldanex.kipinmobile.ui.home.download.DownloadFragment;
import com.weldanex.kipinmobile.ui.home.profile.Profile;
import com.weldanex.kipinmobile.ui.login.Login;
import com.weldanex.kipinmobile.utils.AppLog;
import com.ncapdevi.fragnav.FragNavController;
import com.ncapdevi.fragnav.FragNavTransactionOptions;

import javax.inject.Inject;

public class Home extends BaseActivity implements HomeMvpView, FragNavController.TransactionListener,
        FragNavController.RootFragmentListener {
    private static final String TAG = Home.class.getSimpleName();

    @Inject
    HomeMvpPresenter<HomeMvpView> mPresenter;

    @BindView(R.id.bottom_tab_layout) TabLayout bottomTabLayout;

    /**
     * Holds one icon per tab, indexed in step with tabTitle, because initTab and getTabView read
     * both arrays with the same index.
     */
    private int[] mTabIconSelected = {
        R.drawable.ic_home_black_24dp,
        R.drawable.ic_person_black_24dp,
        R.drawable.ic_file_download_black_24dp
    };

    /**
     * Its length sets the tab count for initTab and updateTabSelection and the root count given to
     * FragNavController, so a new entry needs a matching icon and a getRootFragment case.
     */
    private String[] tabTitle = {"Home", "My Account", "Download"};
    private FragNavController mNavController;

    public static Intent getStartIntent(Context ctx) {
        return new Intent(ctx, Home.class);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        // mPresenter is null until this injection, so it has to come before onAttach.
        getActivityComponent().inject(this);

        setUnBinder(ButterKnife.bind(this));

        mPresenter.onAttach(Home.this);

        // Tabs are added before any listener exists, so TabLayout's automatic selection of the
        // first added tab does not call switchTab while mNavController is still null.
        initTab();
        // Passing savedInstanceState lets the controller restore its stacks, and passing the tab
        // count makes it ask getRootFragment for each index from 0 to 2.
        mNavController = FragNavController.newBuilder(savedInstanceState, getSupportFragmentManager(), R.id.content_frame)
                .transactionListener(this)
                .defaultTransactionOptions(FragNavTransactionOptions.newBuilder()
                        .customAnimations(android.R.anim.slide_in_left, android.R.anim.slide_out_right).build())
                .rootFragmentListener(this, tabTitle.length).build();

        bottomTabLayout.setSelectedTabIndicatorColor(Color.parseColor("#AFE4E8"));
        bottomTabLayout.setTabTextColors(Color.parseColor("#727272"), Color.parseColor("#ffffff"));
        bottomTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                AppLog.d(TAG, "tab pos "+ tab.getPosition());

                // the account tab requires a logged-in user
                if (tab.getPosition() == 1) {
                    // This flag changes only when the asynchronous query reaches setLoggedIn, so
                    // until an answer arrives it keeps whatever value it held before.
                    if (isLoggedIn) {
                        switchTab(tab.getPosition());
                    } else {
                        // Starts login for a result and shows the dashboard in the meantime. The
                        // TabLayout keeps tab 1 selected, and only the custom views are
                        // re-highlighted, through onTabTransaction.
                        openLogin();
                        switchTab(0);
                    }
                } else {
                    switchTab(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab first pops the current stack back to its root, then runs the
                // same login-gated switch as onTabSelected.
                mNavController.clearStack();
                AppLog.d(TAG, "tab pos "+ tab.getPosition());

                if (tab.getPosition() == 1) {
                    if (isLoggedIn) {
                        switchTab(tab.getPosition());
                    } else {
                        openLogin();
                        switchTab(0);
                    }
                } else {
                    switchTab(tab.getPosition());
                }
            }
        });

        setUp();
    }

    private void openLogin() {
        Intent intent = new Intent(this.getApplicationContext(), Login.class);
        // onActivityResult matches request code 97 to refresh the login state after this screen
        // returns.
        startActivityForResult(intent, 97);
    }

    @Override
    protected void setUp() {
        // Queries the login state once at startup, and the answer later arrives through
        // setLoggedIn.
        mPresenter.isLoggedIn();
    }

    @Override
    public void onFragmentTransaction(Fragment fragment, FragNavController.TransactionType transactionType) {

    }

    public void switchTab(int position) {
        // The controller reports the switch back through onTabTransaction, which updates the
        // highlighted tab.
        mNavController.switchTab(position);
    }

    /**
     * Each tab gets an icon and text and then a custom view from getTabView, so the visible
     * selected state comes from the custom view's selected flag that updateTabSelection sets.
     */
    private void initTab() {
        if (bottomTabLayout != null) {
            for (int i = 0; i < tabTitle.length; i++) {
                bottomTabLayout.addTab(bottomTabLayout.newTab());
                TabLayout.Tab tab = bottomTabLayout.getTabAt(i);
                tab.setIcon(mTabIconSelected[i]);
                tab.setText(tabTitle[i]);
                if (tab != null)
                    tab.setCustomView(getTabView(i));
            }
        }
    }

    private View getTabView(int index) {
        // The view is inflated with no parent because TabLayout attaches it through setCustomView.
        View view = LayoutInflater.from(this).inflate(R.layout.tab_icon_bottom, null);
        ImageView tabIcon = view.findViewById(R.id.tab_icon);
        TextView tabTitleTxt = view.findViewById(R.id.tab_text);
        tabIcon.setImageResource((mTabIconSelected)[index]);
        tabTitleTxt.setText(tabTitle[index]);
        return view;
    }

    @Override
    public Fragment getRootFragment(int index) {
        switch (index) {
            case 0:
                return Dashboard.newInstance("asda", "sada");
            case 1:
                return Profile.newInstance();
            case 2:
                return DownloadFragment.newInstance();
        }

        throw new IllegalStateException("Need to send an index that we know");
    }


    @Override
    public void onTabTransaction(@Nullable Fragment fragment, int index) {
        if(fragment instanceof Dashboard) {
            mPresenter.isLoggedIn();
        }

        updateTabSelection(index);
    }

    /**
     * For example, currentTab 2 clears the selected flag on custom views 0 and 1 and sets it on
     * view 2.
     */
    private void updateTabSelection(int currentTab) {
        for (int i = 0; i < tabTitle.length; i++) {
            TabLayout.Tab selectedTab = bottomTabLayout.getTabAt(i);
            if (currentTab != i) {
                selectedTab.getCustomView().setSelected(false);
            } else {
                selectedTab.getCustomView().setSelected(true);
            }
        }
    }


    @Override
    public void setLoggedIn(boolean isLoggedIn) {
        AppLog.w(TAG, "logged in " + isLoggedIn);
        // Writes the inherited isLoggedIn flag that the tab listener reads.
        this.isLoggedIn = isLoggedIn;
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);

        AppLog.w(TAG, "onNewIntent................");
        if (intent.getExtras() != null) {
            AppLog.w(TAG, "intent " + intent.getExtras().getString("action"));
            String action = intent.getExtras().getString("action");

            AppLog.w(TAG, "onNewIntent with action " + action);
            if ("action.view.download.list".equals(action)) {
                switchTab(2);
                updateTabSelection(2);
            } else if ("action.login.ok".equals(action)) {
                switchTab(1);
                updateTabSelection(1);
            }

        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 97 with RESULT_OK re-queries the state, so a cancelled login leaves the
        // flag unchanged.
        if (requestCode == 97) {
            if (resultCode == RESULT_OK) {
                mPresenter.isLoggedIn();
            }
        }
    }
}
