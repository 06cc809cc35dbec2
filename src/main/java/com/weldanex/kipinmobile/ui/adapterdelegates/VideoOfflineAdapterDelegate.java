/*
 * Renders a downloaded video, held as a VideoItem that wraps a database record, as a row of a
 * library RecyclerView built from adapter delegates. Positions holding a VideoItem are routed
 * here. Their rows inflate videooffline_list_item and are bound with the title and a thumbnail
 * loaded from the video file on local storage. The whole row gets no click handler. Instead, the
 * thumbnail opens the item and a separate delete button asks for removal, both through
 * LibraryAdapter.ItemClickListener.
 */
package com.weldanex.kipinmobile.ui.adapterdelegates;

import android.app.Activity;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;
import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.models.DisplayableItem;
import com.weldanex.kipinmobile.models.VideoItem;
import com.weldanex.kipinmobile.ui.library.LibraryAdapter;
import com.weldanex.kipinmobile.utils.FileUtils;

import java.io.File;
import java.util.List;

public class VideoOfflineAdapterDelegate extends AdapterDelegate<List<DisplayableItem>> {

    private LayoutInflater inflater;
    private LibraryAdapter.ItemClickListener itemClickListener;

    public VideoOfflineAdapterDelegate(Activity activity, LibraryAdapter.ItemClickListener itemClickListener) {
        inflater = activity.getLayoutInflater();
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<DisplayableItem> items, int position) {
        // Only VideoItem positions reach this delegate, so the cast in onBindViewHolder holds.
        return items.get(position) instanceof VideoItem;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself, while parent
        // still supplies the layout params.
        return new VideoItemViewHolder(inflater.inflate(R.layout.videooffline_list_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<DisplayableItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        VideoItemViewHolder vh = (VideoItemViewHolder)holder;

        final VideoItem item = (VideoItem) items.get(position);
        vh.txtTitle.setText(item.getDbVideo().getTitle());
        // The path is VIDEO_DIR joined with the record's identifier, so it has to match the exact
        // name under which the video file was saved.
        File file = new File(FileUtils.VIDEO_DIR + "/" + item.getDbVideo().getIdentifier());
        // fitCenter scales the loaded image to fit inside the ImageView while keeping its aspect
        // ratio.
        Glide.with(inflater.getContext()).load(Uri.fromFile(file)).fitCenter().into(vh.imgThumbnail);
        // Both handlers are set again on each bind because holders are recycled. When the listener
        // is null, neither the thumbnail nor the delete button responds.
        if (itemClickListener != null) {
            vh.imgThumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(item);
                }
            });
            vh.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onDeleteItem(item);
                }
            });
        }
    }

    /**
     * Caches the row's views, including the delete button, so each bind skips repeated lookups.
     */
    static class VideoItemViewHolder extends RecyclerView.ViewHolder {

        View view;
        ImageView imgThumbnail;
        TextView txtTitle;
        TextView txtKelas;
        TextView txtSize;
        ImageButton btnDelete;

        public VideoItemViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            imgThumbnail = itemView.findViewById(R.id.imgThumbnail);
            txtTitle = itemView.findViewById(R.id.txtTitle);
            txtKelas = itemView.findViewById(R.id.txtKelas);
            txtSize = itemView.findViewById(R.id.txtSize);
            btnDelete = itemView.findViewById(R.id.btnDelete);
        }
    }
}
