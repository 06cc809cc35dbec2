package com.ncapdevi.fragnav;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

/**
 * Stand-in for FragNav (not served here): one root fragment per tab, asked of the
 * RootFragmentListener the first time its tab is shown. Switching a tab detaches the shown
 * fragment and adds or re-attaches the tab's fragment in the container.
 */
public class FragNavController {

    private final FragmentManager fragmentManager;
    private final int containerId;
    private final RootFragmentListener rootFragmentListener;
    private final TransactionListener transactionListener;
    private final FragNavTransactionOptions options;
    private final Fragment[] roots;
    private int selectedTab = -1;

    private FragNavController(Builder builder) {
        this.fragmentManager = builder.fragmentManager;
        this.containerId = builder.containerId;
        this.rootFragmentListener = builder.rootFragmentListener;
        this.transactionListener = builder.transactionListener;
        this.options = builder.options;
        this.roots = new Fragment[builder.numberOfTabs];
        for (int i = 0; i < roots.length; i++) {
            roots[i] = fragmentManager.findFragmentByTag(tag(i));
        }
        int selected = builder.savedInstanceState != null
                ? builder.savedInstanceState.getInt(KEY_SELECTED_TAB, 0) : 0;
        switchTab(selected);
    }

    private static final String KEY_SELECTED_TAB = "fragnav_selected_tab";

    public static Builder newBuilder(@Nullable Bundle savedInstanceState, FragmentManager fragmentManager,
                                     int containerId) {
        return new Builder(savedInstanceState, fragmentManager, containerId);
    }

    private static String tag(int index) {
        return "fragnav_tab_" + index;
    }

    /**
     * Switching to the tab already shown still re-attaches its fragment, commits and calls
     * onTabTransaction in this stub, unlike FragNav, which does nothing when the index is the
     * selected one.
     */
    public void switchTab(int index) {
        if (index < 0 || index >= roots.length) {
            throw new IndexOutOfBoundsException("Can't switch to a tab that hasn't been initialized, index "
                    + index + ", number of tabs " + roots.length);
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (options != null) {
            transaction.setCustomAnimations(options.enterAnimation, options.exitAnimation);
        }
        if (selectedTab >= 0 && selectedTab != index && roots[selectedTab] != null) {
            transaction.detach(roots[selectedTab]);
        }
        if (roots[index] == null) {
            roots[index] = rootFragmentListener.getRootFragment(index);
            transaction.add(containerId, roots[index], tag(index));
        } else {
            transaction.attach(roots[index]);
        }
        transaction.commitNow();
        selectedTab = index;
        if (transactionListener != null) {
            transactionListener.onTabTransaction(roots[index], index);
        }
    }

    /**
     * Tabs hold only their root, so the stack is already clear; the root is shown again.
     */
    public void clearStack() {
        if (transactionListener != null && selectedTab >= 0) {
            transactionListener.onFragmentTransaction(roots[selectedTab], TransactionType.POP);
        }
    }

    public enum TransactionType {
        PUSH, POP, REPLACE
    }

    public interface RootFragmentListener {
        Fragment getRootFragment(int index);
    }

    public interface TransactionListener {
        void onTabTransaction(@Nullable Fragment fragment, int index);

        void onFragmentTransaction(Fragment fragment, TransactionType transactionType);
    }

    public static class Builder {
        private final Bundle savedInstanceState;
        private final FragmentManager fragmentManager;
        private final int containerId;
        private RootFragmentListener rootFragmentListener;
        private int numberOfTabs;
        private TransactionListener transactionListener;
        private FragNavTransactionOptions options;

        Builder(Bundle savedInstanceState, FragmentManager fragmentManager, int containerId) {
            this.savedInstanceState = savedInstanceState;
            this.fragmentManager = fragmentManager;
            this.containerId = containerId;
        }

        /**
         * This stub accepts any number of tabs, unlike FragNav, which throws
         * IllegalArgumentException above 20.
         */
        public Builder rootFragmentListener(RootFragmentListener listener, int numberOfTabs) {
            this.rootFragmentListener = listener;
            this.numberOfTabs = numberOfTabs;
            return this;
        }

        public Builder transactionListener(TransactionListener listener) {
            this.transactionListener = listener;
            return this;
        }

        public Builder defaultTransactionOptions(FragNavTransactionOptions options) {
            this.options = options;
            return this;
        }

        public FragNavController build() {
            return new FragNavController(this);
        }
    }
}
