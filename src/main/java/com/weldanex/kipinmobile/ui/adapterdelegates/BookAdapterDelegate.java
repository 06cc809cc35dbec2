/*
 * Renders downloaded books in the library list as rows with a title, a cover read from the local
 * cache and a delete button. The list adapter asks isForViewType which items are BookItem, creates
 * a holder from book_list_item, and binds each row by position. Taps on the cover open the book
 * and taps on the delete button delete it, both through the shared ItemClickListener.
 */
package com.weldanex.kipinmobile.ui.adapterdelegates;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;
import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.models.BookItem;
import com.weldanex.kipinmobile.models.DisplayableItem;
import com.weldanex.kipinmobile.ui.library.LibraryAdapter;
import com.weldanex.kipinmobile.utils.FileUtils;

import java.io.File;
import java.util.List;

public class BookAdapterDelegate extends AdapterDelegate<List<DisplayableItem>> {
    private LayoutInflater inflater;
    private LibraryAdapter.ItemClickListener itemClickListener;

    public BookAdapterDelegate(Activity activity, LibraryAdapter.ItemClickListener itemClickListener) {
        inflater = activity.getLayoutInflater();
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<DisplayableItem> items, int position) {
        // Only BookItem entries are claimed, so rows of other types fall through to the adapter's
        // other delegates.
        return items.get(position) instanceof BookItem;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new BookItemViewHolder(inflater.inflate(R.layout.book_list_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<DisplayableItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        final BookItemViewHolder itemHolder = (BookItemViewHolder) holder;
        final BookItem item = (BookItem) items.get(position);
        itemHolder.txtTitle.setText(item.getTitle());
        // The cover is expected as a JPEG named after the book's identifier in the cache
        // directory; for identifier "abc" the path is CACHE_DIR + "/abc.jpg".
        File file = new File(FileUtils.CACHE_DIR + "/" + item.getDbBook().getIdentifier() + ".jpg");
        // Both caches are turned off, so each bind decodes the file from disk again and a cover
        // rewritten under the same name shows its new content.
        Glide.with(inflater.getContext())
                .load(file)
                .asBitmap()
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .skipMemoryCache(true)
                .placeholder(R.drawable.placeholder)
                .dontAnimate()
                // Loading into the view cancels its earlier load, so a recycled row never shows
                // another book's cover, and shows the placeholder while loading or without one.
                .into(itemHolder.imgThumbnail);

        // With a null listener no click handlers are set, so rows do not react to taps. Otherwise
        // each bind replaces the handlers, so a reused holder reports the item it was last bound
        // to.
        if (itemClickListener != null) {
            itemHolder.btnDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onDeleteItem(item);
                }
            });
            itemHolder.imgThumbnail.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(item);
                }
            });
        }
    }

    static class BookItemViewHolder extends RecyclerView.ViewHolder {
        ImageView imgThumbnail;
        TextView txtTitle;
        TextView txtKelas;
        TextView txtSize;
        ImageButton btnDelete;

        /**
         * Views are looked up once per holder and reused for every later bind of that row.
         */
        public BookItemViewHolder(View view) {
            super(view);
            imgThumbnail = view.findViewById(R.id.imgThumbnail);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtKelas = view.findViewById(R.id.txtKelas);
            txtSize = view.findViewById(R.id.txtSize);
            btnDelete = view.findViewById(R.id.btnDelete);
        }
    }
}
