/*
 * Shows online books as grid cells with a cover, a title and a size. isForViewType accepts both
 * the local OnlineBook model and the network BookOnline model, and the holder has an onBind
 * overload for each. Only BookOnline rows get a cover image and a tap handler, which passes the
 * book to OnlineAdapter.CallbackItem. PagingListener is declared here and also used by
 * TryoutAdapterDelegate.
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
import com.weldanex.kipinmobile.data.net.model.KpBookResponse.BookOnline;
import com.weldanex.kipinmobile.models.DisplayableItem;
import com.weldanex.kipinmobile.models.OnlineBook;
import com.weldanex.kipinmobile.ui.online.OnlineAdapter;

import java.util.List;

public class OnlineBookAdapterDelegate extends AdapterDelegate<List<DisplayableItem>> {
    private LayoutInflater inflater;
    private PagingListener pagingListener;
    private OnlineAdapter.CallbackItem itemListener;

    public OnlineBookAdapterDelegate(Activity activity, PagingListener pagingListener, OnlineAdapter.CallbackItem itemListener) {
        this.inflater = activity.getLayoutInflater();
        this.pagingListener = pagingListener;
        this.itemListener = itemListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<DisplayableItem> items, int position) {
        // Either model type is claimed, so the bind step must tell them apart again.
        return items.get(position) instanceof OnlineBook ||
                items.get(position) instanceof BookOnline;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new OnlineBookViewHolder(inflater.inflate(R.layout.onlinebook_grid_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<DisplayableItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        OnlineBookViewHolder viewHolder = (OnlineBookViewHolder) holder;
        Object dataItem = items.get(position);

        // For OnlineBook only the size text is set. The title, cover and click handler are left as
        // the holder last had them.
        if (dataItem instanceof OnlineBook) {
            viewHolder.onBind((OnlineBook) dataItem);
        } else {
            // The else branch treats every other element as BookOnline, which holds only because
            // isForViewType accepts just these two types.
            final BookOnline olBook = (BookOnline) dataItem;
            viewHolder.onBind(olBook);
            // The cover comes from the book's cover source, scaled to fit inside the view, with a
            // placeholder shown while it loads.
            Glide.with(inflater.getContext())
                    .load(olBook.getCover())
                    .fitCenter()
                    .placeholder(R.drawable.placeholder)
                    .into(viewHolder.imgCover);
            // With a null listener the cover is not made clickable.
            if (this.itemListener != null) {
                viewHolder.imgCover.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        itemListener.onItemClick(olBook);
                    }
                });
            }
        }
    }

    static class OnlineBookViewHolder extends RecyclerView.ViewHolder {
        ImageView imgCover;
        TextView title;
        TextView size;

        public OnlineBookViewHolder(View view) {
            super(view);
            imgCover = view.findViewById(R.id.imgCover);
            title = view.findViewById(R.id.txtTitle);
            size = view.findViewById(R.id.txtSize);
        }

        public void onBind(OnlineBook book) {
            // Size text is already formatted by the model, so no unit conversion happens here.
            this.size.setText(book.getFormattedSize());
        }

        public void onBind(BookOnline book) {
            this.title.setText(book.getTitle());
            this.size.setText(book.getFormattedSize());
        }
    }

    /**
     * Callback that takes the number of the next page to request.
     */
    public interface PagingListener {
        void onNextPage(int nextPage);
    }
}
