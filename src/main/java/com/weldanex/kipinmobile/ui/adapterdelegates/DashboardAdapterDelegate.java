/*
 * Renders dashboard menu entries as tiles with an icon and a title. isForViewType claims
 * DashboardItem entries, onCreateViewHolder inflates dashboard_item, and onBindViewHolder fills
 * the custom menu view and forwards taps to the DashboardListener. The listener receives the list
 * element as a DisplayableItem, so it has to tell item kinds apart itself.
 */
package com.weldanex.kipinmobile.ui.adapterdelegates;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;
import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.models.DashboardItem;
import com.weldanex.kipinmobile.models.DisplayableItem;
import com.weldanex.kipinmobile.ui.custom.DashboardMenuItem;
import com.weldanex.kipinmobile.ui.home.dashboard.DashboardAdapter;
import com.weldanex.kipinmobile.utils.AppLog;

import java.util.List;

public class DashboardAdapterDelegate extends AdapterDelegate<List<DisplayableItem>> {
    /**
     * Tag attached to the click log entries below.
     */
    private static final String TAG = "DashboardAdapterDelegate";
    private LayoutInflater inflater;
    private DashboardAdapter.DashboardListener listener;

    public DashboardAdapterDelegate(Activity activity, DashboardAdapter.DashboardListener listener) {
        inflater = activity.getLayoutInflater();
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<DisplayableItem> list, int i) {
        return list.get(i) instanceof DashboardItem;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new DashboardItemViewHolder(inflater.inflate(R.layout.dashboard_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final List<DisplayableItem> items, final int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        DashboardItemViewHolder viewHolder = (DashboardItemViewHolder) holder;
        // The cast relies on isForViewType having accepted only DashboardItem at this position.
        final DashboardItem item = (DashboardItem) items.get(position);
        viewHolder.menuItem.setInnerIcon(item.getInnerIcon());
        viewHolder.menuItem.setInnerTitle(item.getInnerTitle());
        if (position < 0) {
            viewHolder.imgFree.setVisibility(View.VISIBLE);
        }

        // With a null listener the tiles get no click handler at all.
        if (this.listener != null) {
            viewHolder.menuItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AppLog.w(TAG, "clicking " + item.getInnerTitle());
                    // The click reads the item again from the list and position captured at this
                    // bind, so it returns the element at that index when the tap happens.
                    listener.onClickItem(items.get(position));
                }
            });
        }
    }

    static class DashboardItemViewHolder extends RecyclerView.ViewHolder {
        View view;
        DashboardMenuItem menuItem;
        ImageView imgFree;

        public DashboardItemViewHolder(View view) {
            super(view);
            this.view = view;
            menuItem = view.findViewById(R.id.dashboard_menu_item);
            // The holder keeps the free badge view so binding can change its visibility.
            imgFree = view.findViewById(R.id.free);
        }
    }
}
