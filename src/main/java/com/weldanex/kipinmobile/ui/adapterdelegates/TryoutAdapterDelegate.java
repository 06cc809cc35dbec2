/*
 * Shows online tryouts as list rows with a title, a question count and a duration. The adapter
 * routes TryoutOnline entries here. The holder fills its text fields from the model in onBind, and
 * a tap on the row passes the item to OnlineAdapter.CallbackItem. It uses the same
 * tryout_list_item layout as the local question packages, but here the duration field is filled
 * in.
 */
package com.weldanex.kipinmobile.ui.adapterdelegates;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;
import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.data.net.model.KpTryoutResponse.TryoutOnline;
import com.weldanex.kipinmobile.models.DisplayableItem;
import com.weldanex.kipinmobile.ui.online.OnlineAdapter;

import java.util.List;

public class TryoutAdapterDelegate extends AdapterDelegate<List<DisplayableItem>> {
    private LayoutInflater inflater;
    private OnlineBookAdapterDelegate.PagingListener pagingListener;
    private OnlineAdapter.CallbackItem itemListener;

    public TryoutAdapterDelegate(Activity activity, OnlineBookAdapterDelegate.PagingListener pagingListener, OnlineAdapter.CallbackItem itemListener) {
        inflater = activity.getLayoutInflater();
        this.pagingListener = pagingListener;
        this.itemListener = itemListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<DisplayableItem> items, int position) {
        // Only TryoutOnline entries are claimed, which the cast in onBindViewHolder relies on.
        return items.get(position) instanceof TryoutOnline;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new TryoutViewHolder(inflater.inflate(R.layout.tryout_list_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final List<DisplayableItem> items, final int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        TryoutViewHolder viewHolder = (TryoutViewHolder) holder;
        viewHolder.onBind((TryoutOnline) items.get(position));
        // With a null listener the row is not clickable.
        if (this.itemListener != null) {
            viewHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The tapped item is read from the list and position captured at bind time, so
                    // it is whatever sits at that index when the tap happens.
                    itemListener.onItemClick(items.get(position));
                }
            });
        }
    }

    static class TryoutViewHolder extends RecyclerView.ViewHolder {
        View view;
        TextView title;
        TextView kelas;
        TextView durasi;

        public TryoutViewHolder(View view) {
            super(view);
            this.view = view;
            title = view.findViewById(R.id.txtTitle);
            kelas = view.findViewById(R.id.txtKelas);
            durasi = view.findViewById(R.id.txtDurasi);
        }

        /**
         * The question count is shown with " Soal" added, so 30 questions read "30 Soal". The
         * duration is passed to setText as the model returns it.
         */
        public void onBind(TryoutOnline tryoutOnline) {
            this.title.setText(tryoutOnline.getTitle());
            this.kelas.setText(tryoutOnline.getNum() + " Soal");
            this.durasi.setText(tryoutOnline.getDuration());
        }
    }
}
