/*
 * Shows locally stored question packages as list rows with a title and a question count. The
 * adapter routes TryoutItem entries here. A tap on a row opens the package and a long press
 * deletes it, both through LibraryAdapter.ItemClickListener. The row reuses the tryout_list_item
 * layout, and the duration field is hidden because these items show no duration.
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
import com.weldanex.kipinmobile.models.DisplayableItem;
import com.weldanex.kipinmobile.models.TryoutItem;
import com.weldanex.kipinmobile.ui.library.LibraryAdapter;

import java.util.List;

public class PaketSoalAdapterDelegate extends AdapterDelegate<List<DisplayableItem>> {
    private LayoutInflater inflater;
    private LibraryAdapter.ItemClickListener itemClickListener;

    public PaketSoalAdapterDelegate(Activity activity, LibraryAdapter.ItemClickListener itemClickListener) {
        this.inflater = activity.getLayoutInflater();
        this.itemClickListener = itemClickListener;
    }

    @Override
    protected boolean isForViewType(@NonNull List<DisplayableItem> items, int position) {
        // Only TryoutItem entries are claimed, so the cast below is valid.
        return items.get(position) instanceof TryoutItem;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        return new TryoutViewHolder(inflater.inflate(R.layout.tryout_list_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<DisplayableItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        TryoutViewHolder viewHolder = (TryoutViewHolder) holder;
        final TryoutItem item = (TryoutItem) items.get(position);

        viewHolder.title.setText(item.getTitle());
        // The count text is the size of the quiz's question list followed by " Soal"; a quiz with
        // 20 questions shows "20 Soal".
        viewHolder.kelas.setText(item.getDbQuiz().getQuestionList().size() + " Soal");
        // INVISIBLE hides the duration but keeps its space in the layout, so the rows keep the
        // same shape as online tryout rows.
        viewHolder.durasi.setVisibility(View.INVISIBLE);

        // With a null listener the row reacts to neither taps nor long presses.
        if (itemClickListener != null) {
            viewHolder.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(item);
                }
            });
            // A long press asks to delete the package.
            viewHolder.view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    itemClickListener.onDeleteItem(item);
                    // Returning true consumes the long press, so the tap handler does not also run
                    // when the finger lifts.
                    return true;
                }
            });
        }
    }

    /**
     * The holder keeps the root view so the whole row can carry the click handlers.
     */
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
    }
}
