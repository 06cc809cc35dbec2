/*
 * Renders an online video entry from a KpVideoResponse as a row of a RecyclerView built from
 * adapter delegates. Positions whose item is a KpVideoResponse.KpVideo are routed here.
 * video_list_item is inflated once per holder, and each bind then fills the text, the cover image
 * and the click handling. The holder's onBind sets the title and formatted size, and Glide loads
 * the cover asynchronously. A tap passes the video to OnlineAdapter.CallbackItem when one was
 * supplied.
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

import com.bumptech.glide.Glide;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;
import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.data.net.model.KpVideoResponse;
import com.weldanex.kipinmobile.models.DisplayableItem;
import com.weldanex.kipinmobile.ui.online.OnlineAdapter;

import java.util.List;

public class VideoAdapterDelegate extends AdapterDelegate<List<DisplayableItem>> {

    private LayoutInflater inflater;
    private OnlineBookAdapterDelegate.PagingListener pagingListener;
    private OnlineAdapter.CallbackItem itemListener;

    public VideoAdapterDelegate(Activity activity, OnlineBookAdapterDelegate.PagingListener pagingListener, OnlineAdapter.CallbackItem itemListener) {
        inflater = activity.getLayoutInflater();
        this.pagingListener = pagingListener;
        this.itemListener = itemListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<DisplayableItem> items, int position) {
        // The type check here is what guarantees the KpVideo cast in onBindViewHolder succeeds.
        return items.get(position) instanceof KpVideoResponse.KpVideo;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new VideoItemViewHolder(inflater.inflate(R.layout.video_list_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull final List<DisplayableItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        VideoItemViewHolder vh = (VideoItemViewHolder)holder;
        final KpVideoResponse.KpVideo item = (KpVideoResponse.KpVideo) items.get(position);
        vh.onBind(item);
        // Glide shows the placeholder drawable until the cover loads. Loading into the same
        // ImageView on a rebind replaces any request still pending from the item the recycled
        // holder showed before.
        Glide.with(inflater.getContext()).load(item.getCover()).placeholder(R.drawable.placeholder).into(vh.imgThumbnail);
        // With a null listener no click handler is ever set, so rows from this delegate do not
        // react to taps.
        if (itemListener != null) {
            vh.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemListener.onItemClick(item);
                }
            });
        }
    }

    /**
     * Holds the row's views, found once when the holder is created.
     */
    static class VideoItemViewHolder extends RecyclerView.ViewHolder {

        View view;
        ImageView imgThumbnail;
        TextView txtTitle;
        TextView txtKelas;
        TextView txtSize;

        public VideoItemViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            imgThumbnail = itemView.findViewById(R.id.imgThumbnail);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtKelas = itemView.findViewById(R.id.txtKelas);
            txtSize = itemView.findViewById(R.id.txtSize);
        }

        /**
         * Sets only the title and size text; the thumbnail and click handling are done in
         * onBindViewHolder.
         */
        public void onBind(KpVideoResponse.KpVideo item) {
            txtTitle.setText(item.getTitle());
            txtSize.setText(item.getFormattedSize());
        }
    }
}
