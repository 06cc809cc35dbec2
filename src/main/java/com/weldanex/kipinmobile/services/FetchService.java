/*
 * Runs as a started, unbound Android service that listens to the application's Fetch download
 * manager and records each finished download through DataManager. onCreate injects DataManager
 * before registering fetchListener, so the callbacks always find it set. On completion the request
 * headers choose the path: a video becomes a VideoOffline row, a pdf becomes a Book row plus a
 * thumbnail, each inserted only when no record with that filename exists. The entry is then
 * removed from Fetch, and onDestroy closes Fetch.
 */
package com.weldanex.kipinmobile.services;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import com.weldanex.kipinmobile.MvpApp;
import com.weldanex.kipinmobile.data.DataManager;
import com.weldanex.kipinmobile.data.db.model.Book;
import com.weldanex.kipinmobile.data.db.model.VideoOffline;
import com.weldanex.kipinmobile.di.components.DaggerServiceComponent;
import com.weldanex.kipinmobile.utils.AppLog;
import com.weldanex.kipinmobile.utils.BitmapManager;
import com.tonyodev.fetch2.Download;
import com.tonyodev.fetch2.Fetch;
import com.tonyodev.fetch2.FetchListener;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;

import java.util.Map;

import javax.inject.Inject;

public class FetchService extends Service {

    private static final String TAG = "FecthService";
    private Fetch fetch;
    @Inject
    DataManager mDataManager;

    /**
     * Builds the explicit intent without starting anything; start and stop build the same intent
     * themselves.
     */
    public static Intent getStartIntent(Context context) {
        return new Intent(context, FetchService.class);
    }

    public static void start(Context context) {
        Intent i = new Intent(context, FetchService.class);
        context.startService(i);
    }

    public static void stop(Context context) {
        Intent i = new Intent(context, FetchService.class);
        context.stopService(i);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Injection must come first, since mDataManager is used inside fetchListener, which is
        // registered only below.
        DaggerServiceComponent.builder()
                .applicationComponent(((MvpApp) getApplication()).getComponent())
                .build().inject(this);
        AppLog.w(TAG, "onCreate");
        fetch = ((MvpApp)getApplication()).getFetch();
        AppLog.w(TAG, "add download listener");
        fetch.addListener(fetchListener);
    }

    /**
     * A failed check, insert or thumbnail is logged; the download is still removed from Fetch.
     */
    private final Consumer<Throwable> logError = new Consumer<Throwable>() {
        @Override
        public void accept(Throwable throwable) throws Exception {
            AppLog.e(TAG, "storing the download failed: " + throwable);
        }
    };

    /**
     * Only onQueued, onCompleted and onProgress act; the other callbacks do nothing here.
     */
    private final FetchListener fetchListener = new FetchListener() {
        @Override
        public void onQueued(Download download) {
            AppLog.w(TAG, "download "+download.getId()+ " queued: ");
        }

        @Override
        public void onCompleted(final Download download) {
            // These are the headers attached to the request when it was enqueued; each value used
            // below is cast to String, so those keys are expected to hold strings.
            final Map headers = download.getHeaders();
            AppLog.w(TAG, "download complete"+ download.getId()+" type: "+headers.get("type"));
            // The type header is compared ignoring case, so "VIDEO" takes this branch too; any
            // type other than video or pdf stores nothing.
            if (((String)headers.get("type")).equalsIgnoreCase("video")) {
                final String judul = (String) headers.get("title");
                final String nama = (String) headers.get("filename");
                String identifier = (String) headers.get("identifier");
                String linkVideo = (String) headers.get("url");
                final VideoOffline video = new VideoOffline(null, judul, nama, linkVideo);
                // Duplicates are detected by filename only: if a record with the same nama exists
                // the chain emits -1 instead of inserting, so downloading the same file twice
                // leaves one row and logs "insert video failed" the second time.
                mDataManager.isVideoExist(nama)
                        .concatMap(new Function<Boolean, ObservableSource<Long>>() {
                            @Override
                            public ObservableSource<Long> apply(Boolean aBoolean) throws Exception {
                                if (!aBoolean)
                                    return mDataManager.insertVideo(video);
                                else return Observable.just(-1L);
                            }
                        }).subscribe(new Consumer<Long>() {
                     @Override
                     public void accept(Long aLong) throws Exception {
                         // Any value above -1 counts as success; the -1 emitted for an existing
                         // record lands in the else branch.
                         if (aLong > -1) {
                             AppLog.w(TAG, "insert video success");
                         }
                         else {
                             AppLog.w(TAG, "insert video failed");
                         }
                     }

                 }, logError);
            }
            else if (((String)headers.get("type")).equalsIgnoreCase("pdf")) {
                String judul = (String) headers.get("title");
                String kategoriBuku = (String) headers.get("kurikulum");
                String kelas = (String) headers.get("kelas");
                final String filename = (String) headers.get("filename");
                String bukuLink = (String) headers.get("url");
                // A kurikulum of "Pengetahuan Umum" is stored under the category "Buku Umum";
                // every other value is kept as received.
                if (kategoriBuku.equalsIgnoreCase("Pengetahuan Umum")) kategoriBuku = "Buku Umum";
                final Book buku = new Book(null, judul, filename,
                        bukuLink, "",
                        kategoriBuku,1l);
                mDataManager.isBookExists(filename)
                        .concatMap(new Function<Boolean, ObservableSource<Long>>() {
                            @Override
                            public ObservableSource<Long> apply(Boolean aBoolean) throws Exception {
                                if (!aBoolean)
                                    return mDataManager.insertBook(buku);
                                else return Observable.just(-1L);
                            }
                        }).subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        if (aLong > -1) {
                            AppLog.w(TAG , "insert book success");
                            // The thumbnail is made from the downloaded file only after a fresh
                            // insert, so a duplicate pdf gets no new thumbnail.
                            BitmapManager.createThumbnailPlugPDF(getApplicationContext(), download.getFile(),
                                    "");
                        }
                        else {
                            AppLog.w(TAG , "insert book failed");
                        }
                    }

                }, logError);
            }
            // Runs once subscribe has returned and for every type, so the entry leaves Fetch
            // whether or not a row was stored.
            fetch.remove(download.getId());
        }

        @Override
        public void onError(Download download) {

        }

        @Override
        public void onProgress(Download download, long l, long l1) {
            AppLog.w(TAG, "onProgress Service, "+l1);
        }

        @Override
        public void onPaused(Download download) {

        }

        @Override
        public void onResumed(Download download) {

        }

        @Override
        public void onCancelled(Download download) {

        }

        @Override
        public void onRemoved(Download download) {

        }

        @Override
        public void onDeleted(Download download) {

        }
    };

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        AppLog.w(TAG, "FetchService started");
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        fetch.close();
    }
}
