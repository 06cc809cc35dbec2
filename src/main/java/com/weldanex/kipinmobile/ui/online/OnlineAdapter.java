/*
 * RecyclerView adapter that shows a mixed list of books, tryouts and videos through an
 * AdapterDelegatesManager and drives endless paging. Binding the last row while more pages are
 * expected posts a request for currentPage to the paging listener. addItems appends a page and
 * either moves currentPage on or stops paging when the page is short, and clear starts again from
 * page 1.
 */
package com.weldanex.kipinmobile.ui.online;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegatesManager;
import com.weldanex.kipinmobile.models.DisplayableItem;
import com.weldanex.kipinmobile.ui.adapterdelegates.OnlineBookAdapterDelegate;
import com.weldanex.kipinmobile.ui.adapterdelegates.TryoutAdapterDelegate;
import com.weldanex.kipinmobile.ui.adapterdelegates.VideoAdapterDelegate;

import java.util.List;

public class OnlineAdapter extends RecyclerView.Adapter {

    /**
     * Holds no delegates until setListener adds the book, tryout and video ones.
     */
    private AdapterDelegatesManager<List<DisplayableItem>> delegatesManager;
    /**
     * The caller's list itself, not a copy; addItems and clear change it in place.
     */
    private List<DisplayableItem> items;
    /**
     * A batch of at least this size means more may follow: 10 items move currentPage from 1 to 2,
     * while 7 set hasNext to false.
     */
    int perPage = 10;
    int currentPage = 1;
    private boolean hasNext = true;
    private Activity activity;
    private OnlineBookAdapterDelegate.PagingListener pagingListener;

    public OnlineAdapter(Activity activity, List<DisplayableItem> items) {
        this.items = items;
        this.activity = activity;
        delegatesManager = new AdapterDelegatesManager<>();
    }

    public interface CallbackItem {
        void onItemClick(DisplayableItem item);
    }

    public void setListener(OnlineBookAdapterDelegate.PagingListener listener, CallbackItem itemCallback){
        pagingListener = listener;
        delegatesManager.addDelegate(new OnlineBookAdapterDelegate(activity, listener, itemCallback));
        delegatesManager.addDelegate(new TryoutAdapterDelegate(activity, listener, itemCallback));
        delegatesManager.addDelegate(new VideoAdapterDelegate(activity, listener, itemCallback));
    }

    @Override
    public int getItemViewType(int position) {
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
        // With no listener set, rows are bound but no more pages are requested.
        if(pagingListener != null){
            if(hasNext && position == items.size() - 1){
                // Posting runs the request after the current bind finishes, rather than starting
                // the load during the bind.
                holder.itemView.post(new Runnable() {
                    @Override
                    public void run() {
                        pagingListener.onNextPage(currentPage);
                    }
                });
            }
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void addItems(List<DisplayableItem> newItems) {
        items.addAll(newItems);
        // The start index is taken after addAll: with 10 rows already there and 10 new, rows 10 to
        // 19 are reported as inserted.
        notifyItemRangeInserted(items.size() - newItems.size(), newItems.size());
        if(newItems.size() >= perPage){
            hasNext = true;
            currentPage++;
        } else {
            //we're done here
            hasNext = false;
        }
    }

    /**
     * Removes the items; the next page asked for is page 1 again, as a new search starts there.
     */
    public void clear(){
        items.clear();
        currentPage = 1;
        notifyDataSetChanged();
    }
}
