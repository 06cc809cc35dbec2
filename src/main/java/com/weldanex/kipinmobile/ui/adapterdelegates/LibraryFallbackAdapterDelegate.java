/*
 * Catches every position that no other delegate claims and shows it with the empty-list layout.
 * Its holder gets the EmptyClickListener when it is created. When bound, the holder shows the
 * list's first item only if that item is an EmptyItem.
 */
package com.weldanex.kipinmobile.ui.adapterdelegates;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hannesdorfmann.adapterdelegates3.AbsFallbackAdapterDelegate;
import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.models.DisplayableItem;
import com.weldanex.kipinmobile.models.EmptyItem;
import com.weldanex.kipinmobile.ui.library.LibraryAdapter;

import java.util.List;

public class LibraryFallbackAdapterDelegate extends AbsFallbackAdapterDelegate<List<DisplayableItem>> {
    private LayoutInflater inflater;
    private LibraryAdapter.EmptyClickListener emptyClickListener;

    public LibraryFallbackAdapterDelegate(Activity activity, LibraryAdapter.EmptyClickListener emptyClickListener) {
        inflater = activity.getLayoutInflater();
        this.emptyClickListener = emptyClickListener;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // The layout is inflated with the parent's context, and the click listener is given to the
        // holder once at creation, not on each bind.
        return new LibraryAdapter.EmptyViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.empty_list_item, parent, false),
                emptyClickListener);
    }

    @Override
    protected void onBindViewHolder(@NonNull List<DisplayableItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        // Binding reads item 0, not the given position, so it only fills the view when the list
        // starts with an EmptyItem, as in [EmptyItem]. For an empty list, or one that starts with
        // another type, the holder is left as it was.
        if (items.size() > 0 && items.get(0) instanceof EmptyItem) {
            EmptyItem item = (EmptyItem) items.get(0);
            LibraryAdapter.EmptyViewHolder emptyHolder = (LibraryAdapter.EmptyViewHolder) holder;
            emptyHolder.bind(item);
        }
    }
}
