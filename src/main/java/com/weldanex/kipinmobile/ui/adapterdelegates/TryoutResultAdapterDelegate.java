/*
 * Renders a saved tryout result as one row of a RecyclerView built from the adapter-delegates
 * library. The host adapter calls isForViewType to find which delegate owns a position. It calls
 * onCreateViewHolder to inflate the row once per holder, then onBindViewHolder each time that
 * holder shows a position. Binding reads the stored record through getDbTryoutResult and fills
 * four text views, choosing what to show from the question count. Taps and long presses go to the
 * shared LibraryAdapter.ItemClickListener as open and delete requests.
 */
package com.weldanex.kipinmobile.ui.adapterdelegates;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.format.DateUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.hannesdorfmann.adapterdelegates3.AdapterDelegate;
import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.models.DisplayableItem;
import com.weldanex.kipinmobile.models.TryoutResultItem;
import com.weldanex.kipinmobile.ui.library.LibraryAdapter;

import java.text.DecimalFormat;
import java.util.List;

public class TryoutResultAdapterDelegate extends AdapterDelegate<List<DisplayableItem>> {

    private LayoutInflater inflater;
    private LibraryAdapter.ItemClickListener itemClickListener;
    /**
     * Formats the grade with at most two fraction digits and no trailing zeros, so 87.5 shows as
     * "87.5", 80.0 as "80" and 66.666 as "66.67".
     */
    private DecimalFormat df;

    public TryoutResultAdapterDelegate(Activity activity, LibraryAdapter.ItemClickListener itemClickListener) {
        inflater = activity.getLayoutInflater();
        this.itemClickListener = itemClickListener;
        df = new DecimalFormat("#.##");
    }

    @Override
    protected boolean isForViewType(@NonNull List<DisplayableItem> items, int position) {
        // A position is claimed only when its item is a TryoutResultItem, which is what makes the
        // cast in onBindViewHolder hold.
        return items.get(position) instanceof TryoutResultItem;
    }

    @NonNull
    @Override
    protected RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving attachment to the RecyclerView.
        return new TryoutResultViewHolder(inflater.inflate(R.layout.tryout_history_list_item, parent, false));
    }

    @Override
    protected void onBindViewHolder(@NonNull List<DisplayableItem> items, int position, @NonNull RecyclerView.ViewHolder holder, @NonNull List<Object> payloads) {
        TryoutResultViewHolder vh = (TryoutResultViewHolder)holder;

        final TryoutResultItem item = (TryoutResultItem) items.get(position);
        vh.title.setText(item.getDbTryoutResult().getQuizName());
        // A question count below 1 shows the getKelas text in place of the grade: with noq 0 the
        // row shows that text, with noq 10 it shows "Nilai: " and the formatted grade.
        if (item.getDbTryoutResult().getNoq() < 1) {
            vh.kelas.setText(item.getDbTryoutResult().getKelas());
        } else {
            vh.kelas.setText("Nilai: " + df.format(item.getDbTryoutResult().getGrade()));
        }

        // formatElapsedTime takes seconds, so the stored duration is treated as milliseconds and
        // divided by 1000: 125000 becomes 125 and shows as "02:05".
        String durasi = DateUtils.formatElapsedTime(item.getDbTryoutResult().getDuration() / 1000);
        vh.durasi.setText("Durasi: " + durasi);

        String score = "Benar: " + item.getDbTryoutResult().getCorrect() + ", Salah: " + item.getDbTryoutResult().getWrong();
        // The question total is added only above 1, so a one-question result shows its grade but
        // its score line stays "Benar: 1, Salah: 0" with no total.
        if (item.getDbTryoutResult().getNoq() > 1) {
            score += ", Jumlah Soal: " + item.getDbTryoutResult().getNoq();
        }
        vh.score.setText(score);

        // Listeners are set again on every bind because holders are reused across positions, and
        // each closure captures the item for this position.
        if (itemClickListener != null) {
            vh.view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    itemClickListener.onItemClick(item);
                }
            });
            vh.view.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    itemClickListener.onDeleteItem(item);
                    // Consumed, so lifting the finger does not also fire the click handler above.
                    return true;
                }
            });
        }
    }

    /**
     * Caches the row's views once so that each bind skips the findViewById lookups.
     */
    static class TryoutResultViewHolder extends RecyclerView.ViewHolder {

        View view;
        TextView title;
        TextView kelas;
        TextView durasi;
        TextView score;

        public TryoutResultViewHolder(View itemView) {
            super(itemView);
            this.view = itemView;
            title = itemView.findViewById(R.id.txtTitle);
            kelas = itemView.findViewById(R.id.txtKelas);
            durasi = itemView.findViewById(R.id.txtDurasi);
            score = itemView.findViewById(R.id.txtScore);
        }
    }
}
