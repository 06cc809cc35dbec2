/*
 * Renders the library list by passing each row to an AdapterDelegatesManager. The constructor
 * registers book, offline video, tryout package and tryout result delegates, and any item none of
 * them accepts goes to the fallback delegate built in setFallbackAdapter. The adapter keeps the
 * caller's list by reference and changes it in addItems and clear, so the owner sees the same
 * contents. Its two listener interfaces carry taps on the fallback row and on real rows back to
 * the host.
 */
package com.weldanex.kipinmobile.ui.library;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.hannesdorfmann.adapterdelegates3.AbsFallbackAdapterDelegate;
import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;
import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.models.DisplayableItem;
import com.weldanex.kipinmobile.models.EmptyItem;
import com.weldanex.kipinmobile.ui.adapterdelegates.BookAdapterDelegate;
import com.weldanex.kipinmobile.ui.adapterdelegates.LibraryFallbackAdapterDelegate;
import com.weldanex.kipinmobile.ui.adapterdelegates.PaketSoalAdapterDelegate;
import com.weldanex.kipinmobile.ui.adapterdelegates.TryoutResultAdapterDelegate;
import com.weldanex.kipinmobile.ui.adapterdelegates.VideoOfflineAdapterDelegate;
import com.weldanex.kipinmobile.utils.AppLog;

import java.util.List;

public class LibraryAdapter extends RecyclerView.Adapter {
    private static final String TAG = "LibraryAdapter";

    /**
     * This is the list the caller passed in, not a copy, so changes here are visible to the owner.
     */
    private List<DisplayableItem> items;
    private AdapterDelegatesManager<List<DisplayableItem>> delegatesManager;
    private AbsFallbackAdapterDelegate<List<DisplayableItem>> fallbackAdapterDelegate;
    private EmptyClickListener emptyClickListener;
    private ItemClickListener deleteListener;
    private Activity activity;

    /**
     * Each delegate gets the same item listener for open and delete taps. The manager asks
     * delegates in registration order and uses the first one that accepts an item.
     */
    public LibraryAdapter(Activity activity, List<DisplayableItem> items, ItemClickListener deleteListener) {
        this.items = items;
        this.activity = activity;
        this.deleteListener = deleteListener;

        this.delegatesManager = new AdapterDelegatesManager<>();
        this.delegatesManager.addDelegate(new BookAdapterDelegate(activity, deleteListener));
        this.delegatesManager.addDelegate(new VideoOfflineAdapterDelegate(activity, deleteListener));
        this.delegatesManager.addDelegate(new PaketSoalAdapterDelegate(activity, deleteListener));
        this.delegatesManager.addDelegate(new TryoutResultAdapterDelegate(activity, deleteListener));
    }

    /**
     * Precondition: setEmptyClickListener must be called first, otherwise this throws
     * IllegalStateException. Calling it again swaps in a new fallback delegate with the current
     * listener.
     */
    public void setFallbackAdapter() {
        if (emptyClickListener == null) {
            throw new IllegalStateException("Set empty listener first!");
        }
        fallbackAdapterDelegate = new LibraryFallbackAdapterDelegate(activity, emptyClickListener);
        delegatesManager.setFallbackDelegate(fallbackAdapterDelegate);
    }

    @Override
    public int getItemViewType(int position) {
        return delegatesManager.getItemViewType(items, position);
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return delegatesManager.onCreateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        delegatesManager.onBindViewHolder(items, position, holder);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Appends and announces only the new range. For example, 2 rows plus 3 new ones gives 5, and
     * rows 2 to 4 are notified as inserted. The log line reports the size before adding.
     */
    public void addItems(List<DisplayableItem> items) {
        AppLog.w(TAG, "adding "+this.items.size()+" data");
        this.items.addAll(items);
        notifyItemRangeInserted(this.items.size() - items.size(), items.size());
    }

    /**
     * Empties the shared list and asks for a full redraw.
     */
    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }

    /**
     * Looks only at the first row, so it needs at least one item. On an empty list items.get(0)
     * throws IndexOutOfBoundsException.
     */
    public boolean isEmptyState() {
        boolean isFallback = false;
        if (items.get(0) instanceof EmptyItem) {
            isFallback = true;
        }

        return isFallback;
    }

    public void setEmptyClickListener(EmptyClickListener emptyClickListener) {
        this.emptyClickListener = emptyClickListener;
    }

    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        private static final String TAG = "EmptyHolder";

        Button btnEmpty;
        TextView label;
        ImageView icon;

        EmptyClickListener listener;

        /**
         * Looks up the label, icon and button views once per holder. The listener may be null.
         */
        public EmptyViewHolder(View itemView, EmptyClickListener listener) {
            super(itemView);
            label = itemView.findViewById(R.id.labelEmpty);
            icon = itemView.findViewById(R.id.iconEmpty);
            btnEmpty = itemView.findViewById(R.id.btnEmpty);
            this.listener = listener;
        }

        /**
         * Only wires the button to the listener. The item's contents are not read here, and with a
         * null listener the button gets no click handler.
         */
        public void bind(EmptyItem item) {
            if (listener != null) {
                btnEmpty.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AppLog.w(TAG, "clicking empty");
                        listener.onEmptyClick();
                    }
                });
            } else {
                AppLog.w(TAG, "clicking empty, listener null");
            }
        }
    }

    public interface EmptyClickListener {
        void onEmptyClick();
    }

    /**
     * Carries both open and delete taps. The adapter hands one instance to every content delegate.
     */
    public interface ItemClickListener {
        void onItemClick(DisplayableItem item);

        void onDeleteItem(DisplayableItem item);
    }

}
