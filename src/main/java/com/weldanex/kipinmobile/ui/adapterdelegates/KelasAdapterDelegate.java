/*
 * Shows class entries as grid cells with an icon and a class name. The adapter routes KelasItem
 * entries here through isForViewType. Each cell is inflated from kelas_item_grid and, when bound,
 * reports taps on its icon to the shared DashboardListener. This delegate and
 * DashboardAdapterDelegate use the same listener type, so one listener handles both kinds of tile.
 */
package com.weldanex.kipinmobile.ui.adapterdelegates;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;
import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.models.DisplayableItem;
import com.weldanex.kipinmobile.models.KelasItem;
import com.weldanex.kipinmobile.ui.home.dashboard.DashboardAdapter;

import java.util.List;

public class KelasAdapterDelegate extends AdapterDelegate<List<DisplayableItem>> {
    private LayoutInflater inflater;
    private DashboardAdapter.DashboardListener listener;

    public KelasAdapterDelegate(Activity activity, DashboardAdapter.DashboardListener listener) {
        inflater = activity.getLayoutInflater();
        this.listener = listener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<DisplayableItem> items, int position) {
        // Only KelasItem entries are claimed, and the cast in onBindViewHolder depends on that.
        return items.get(position) instanceof KelasItem;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new KelasViewHolder(inflater.inflate(R.layout.kelas_item_grid, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<DisplayableItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        KelasViewHolder viewHolder = (KelasViewHolder) holder;
        final KelasItem kelas = (KelasItem) items.get(position);
        // getIcon supplies a drawable resource id, which is set directly on the image view.
        viewHolder.icon.setImageResource(kelas.getIcon());
        viewHolder.title.setText(kelas.getNamaKelas());
        if (listener != null) {
            // Only the icon is clickable, not the whole cell. The item is captured at bind time,
            // so a reused cell reports its latest class.
            viewHolder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onClickItem(kelas);
                }
            });
        }
    }

    /**
     * The holder finds the icon and title views once and reuses them on every bind.
     */
    static class KelasViewHolder extends RecyclerView.ViewHolder {
        View view;
        ImageView icon;
        TextView title;

        public KelasViewHolder(View view) {
            super(view);
            this.view = view;
            icon = view.findViewById(R.id.thumbnail);
            title = view.findViewById(R.id.title);
        }
    }
}
