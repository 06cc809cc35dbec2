/*
 * RecyclerView adapter that gives each item's view type, holder creation and binding to an
 * AdapterDelegatesManager holding a dashboard tile delegate and a class tile delegate. Both
 * delegates receive the same activity and listener, so a tap on either kind reaches
 * DashboardListener.onClickItem.
 */
package com.weldanex.kipinmobile.ui.home.dashboard;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;
import com.weldanex.kipinmobile.models.DisplayableItem;
import com.weldanex.kipinmobile.ui.adapterdelegates.DashboardAdapterDelegate;
import com.weldanex.kipinmobile.ui.adapterdelegates.KelasAdapterDelegate;

import java.util.List;

/**
 * Grid of dashboard tiles and class tiles; a tap on either reaches the listener.
 */
public class DashboardAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference, so changes the caller makes to its list show up once the adapter is
     * notified.
     */
    private final List<DisplayableItem> items;
    private final AdapterDelegatesManager<List<DisplayableItem>> delegatesManager;

    public DashboardAdapter(Activity activity, List<DisplayableItem> items, DashboardListener listener) {
        this.items = items;
        delegatesManager = new AdapterDelegatesManager<>();
        // Delegates get view types in the order they are added, and the first one that accepts an
        // item decides its type.
        delegatesManager.addDelegate(new DashboardAdapterDelegate(activity, listener));
        delegatesManager.addDelegate(new KelasAdapterDelegate(activity, listener));
    }

    @Override
    public int getItemViewType(int position) {
        // An item that no delegate accepts makes the manager throw.
        return delegatesManager.getItemViewType(items, position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public int getItemCount() {
        // The count comes straight from the list, with no extra header or footer rows.
        return items.size();
    }

    /**
     * Gets the tapped item as a DisplayableItem; the receiver casts it to the type it expects.
     */
    public interface DashboardListener {
        void onClickItem(DisplayableItem item);
    }
}
