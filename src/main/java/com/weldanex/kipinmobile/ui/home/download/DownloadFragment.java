/*
 * Lists the downloads known to Fetch in a RecyclerView and keeps each row current from Fetch
 * callbacks. setUp builds the adapter, registers fetchListener and loads the downloads already
 * known to Fetch. Every callback except onRemoved and onDeleted goes through update, which
 * replaces the row with the same id or appends a new one. The downloads list is the one store that
 * update and DownloadAdapter both read, so row positions equal list indices. When a download
 * completes, record also hands its header metadata to the injected presenter, and onDestroyView
 * unregisters the listener.
 */
package com.weldanex.kipinmobile.ui.home.download;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchListener;
import com.tonyodev.fetch2.Func;
import com.weldanex.kipinmobile.MvpApp;
import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.data.db.model.Book;
import com.weldanex.kipinmobile.data.db.model.VideoOffline;
import com.weldanex.kipinmobile.di.components.ActivityComponent;
import com.weldanex.kipinmobile.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * The third tab: the app's Fetch downloads with title and progress. A finished download is
 * handed to the presenter to be stored as a book or a video.
 */
public class DownloadFragment extends BaseFragment implements DownloadMvpView {

    /**
     * Assigned in onCreateView by the activity component and used only by record.
     */
    @Inject
    DownloadMvpPresenter<DownloadMvpView> mPresenter;

    /**
     * Backing list for the adapter; an index here is an adapter position, so every change must be
     * followed by the matching notify call on mAdapter.
     */
    private final List<Download> downloads = new ArrayList<>();
    private DownloadAdapter mAdapter;
    private Fetch fetch;

    /**
     * The fragment takes no arguments; an empty Bundle is set so getArguments is not null.
     */
    public static DownloadFragment newInstance() {
        DownloadFragment fragment = new DownloadFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_download, container, false);
        // Injection and attaching the presenter both happen only when the activity component is
        // present.
        ActivityComponent component = getActivityComponent();
        if (component != null) {
            component.inject(this);
            mPresenter.onAttach(this);
        }
        return view;
    }

    @Override
    protected void setUp(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.recyclerview);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new DownloadAdapter();
        recyclerView.setAdapter(mAdapter);

        // The Fetch instance comes from the application object, which must be an MvpApp.
        fetch = ((MvpApp) getActivity().getApplication()).getFetch();
        // The listener is added before the query, so events that arrive first are appended by
        // update and then replaced when the callback clears and refills the list.
        fetch.addListener(fetchListener);
        fetch.getDownloads(new Func<List<Download>>() {
            @Override
            public void call(List<Download> list) {
                // The callback swaps in the whole list and redraws every row instead of merging
                // with rows that update has already added.
                downloads.clear();
                downloads.addAll(list);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onDestroyView() {
        // fetch is null if setUp never ran; removing the listener stops callbacks from reaching
        // the adapter of a destroyed view.
        if (fetch != null) {
            fetch.removeListener(fetchListener);
        }
        super.onDestroyView();
    }

    /**
     * Finds the row by download id with a linear scan. Example: with rows for ids 5, 7 and 9, an
     * event for id 7 replaces index 1 and redraws only that row, while an event for id 11 is
     * appended at index 3 and announced as an insertion.
     */
    private void update(Download download) {
        for (int i = 0; i < downloads.size(); i++) {
            if (downloads.get(i).getId() == download.getId()) {
                downloads.set(i, download);
                mAdapter.notifyItemChanged(i);
                // Returning here keeps a known download from also being appended.
                return;
            }
        }
        downloads.add(download);
        mAdapter.notifyItemInserted(downloads.size() - 1);
    }

    /**
     * Stores the finished file under its headers' title, name and link, as FetchService does.
     */
    private void record(Download download) {
        // A key missing from the headers gives null; equalsIgnoreCase is called on the literal, so
        // a null type matches neither branch and nothing is stored.
        Map<String, String> headers = download.getHeaders();
        String type = headers.get("type");
        if ("video".equalsIgnoreCase(type)) {
            mPresenter.insertVideo(new VideoOffline(null, headers.get("title"),
                    headers.get("filename"), headers.get("url")));
        } else if ("pdf".equalsIgnoreCase(type)) {
            String kategori = headers.get("kurikulum");
            // Only this one curriculum value is renamed before saving; any other value, null
            // included, is stored unchanged.
            if ("Pengetahuan Umum".equalsIgnoreCase(kategori)) kategori = "Buku Umum";
            mPresenter.insertBook(new Book(null, headers.get("title"), headers.get("filename"),
                    headers.get("url"), "", kategori, 1L));
        }
    }

    /**
     * Kept in a field so that onDestroyView can remove the same instance it added.
     */
    private final FetchListener fetchListener = new FetchListener() {
        @Override
        public void onQueued(Download download) {
            update(download);
        }

        @Override
        public void onCompleted(Download download) {
            // The row shows the finished state first, and record then passes the metadata to the
            // presenter.
            update(download);
            record(download);
        }

        @Override
        public void onError(Download download) {
            update(download);
        }

        @Override
        public void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond) {
            update(download);
        }

        @Override
        public void onPaused(Download download) {
            update(download);
        }

        @Override
        public void onResumed(Download download) {
            update(download);
        }

        @Override
        public void onCancelled(Download download) {
            update(download);
        }

        // Removal and deletion leave the list untouched, so the row keeps its last state.
        @Override
        public void onRemoved(Download download) {
        }

        @Override
        public void onDeleted(Download download) {
        }
    };

    private class DownloadAdapter extends RecyclerView.Adapter<DownloadViewHolder> {

        @NonNull
        @Override
        public DownloadViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new DownloadViewHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.download_list_item, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull DownloadViewHolder holder, int position) {
            // The row title comes from the download's "title" header, not from its file name.
            Download download = downloads.get(position);
            holder.title.setText(download.getHeaders().get("title"));
            // A negative progress drops the percentage. Status DOWNLOADING with progress 42 shows
            // "DOWNLOADING 42%", while progress -1 shows only the status name.
            int progress = download.getProgress();
            holder.progress.setText(download.getStatus() + (progress >= 0 ? " " + progress + "%" : ""));
        }

        @Override
        public int getItemCount() {
            return downloads.size();
        }
    }

    /**
     * Holds the two text views of download_list_item so that binding does not look them up again.
     */
    static class DownloadViewHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final TextView progress;

        DownloadViewHolder(View view) {
            super(view);
            title = view.findViewById(R.id.txtTitle);
            progress = view.findViewById(R.id.tvProgress);
        }
    }
}
