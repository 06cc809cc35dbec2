package com.tonyodev.fetch2;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for Fetch2 (not served here): downloads each request's URL to its file on a worker
 * thread (parent folders made), and tells the listeners of queued, progress, completed and error
 * on the main thread. A completed download, and the list of downloads, are handed on as they
 * stood at the time of the call.
 */
public class Fetch {

    private final ExecutorService executor = Executors.newFixedThreadPool(2);
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<FetchListener> listeners = new CopyOnWriteArrayList<>();
    private final Map<Integer, Download> downloads = new LinkedHashMap<>();
    private volatile boolean closed;

    private Fetch() {
    }

    public static class Builder {
        /**
         * This stub ignores both arguments, so each built instance starts with no downloads and
         * keeps them only in memory, unlike Fetch2, which keeps downloads in a database under the
         * namespace across instances.
         */
        public Builder(Context context, String namespace) {
        }

        public Fetch build() {
            return new Fetch();
        }
    }

    public void addListener(FetchListener listener) {
        listeners.add(listener);
    }

    public void removeListener(FetchListener listener) {
        listeners.remove(listener);
    }

    public void enqueue(Request request, final Func<Download> success, final Func<Error> failure) {
        if (closed) {
            post(new Runnable() {
                @Override
                public void run() {
                    failure.call(Error.FETCH_ALREADY_CLOSED);
                }
            });
            return;
        }
        final Download download = new Download(request);
        synchronized (downloads) {
            if (downloads.containsKey(download.getId())) {
                post(new Runnable() {
                    @Override
                    public void run() {
                        failure.call(Error.REQUEST_ALREADY_EXIST);
                    }
                });
                return;
            }
            downloads.put(download.getId(), download);
        }
        post(new Runnable() {
            @Override
            public void run() {
                success.call(download);
                for (FetchListener listener : listeners) listener.onQueued(download);
            }
        });
        executor.execute(new Runnable() {
            @Override
            public void run() {
                transfer(download);
            }
        });
    }

    private void transfer(final Download download) {
        download.status = Status.DOWNLOADING;
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(download.getUrl()).openConnection();
            for (Map.Entry<String, String> header : download.getHeaders().entrySet()) {
                if (header.getValue() != null) {
                    connection.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            int code = connection.getResponseCode();
            if (code >= 400) {
                fail(download);
                return;
            }
            download.total = connection.getContentLengthLong();
            File file = new File(download.getFile());
            if (file.getParentFile() != null) file.getParentFile().mkdirs();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                byte[] chunk = new byte[8192];
                int n;
                while ((n = in.read(chunk)) != -1) {
                    out.write(chunk, 0, n);
                    download.downloaded += n;
                    post(new Runnable() {
                        @Override
                        public void run() {
                            // Listeners hear of progress after every chunk read and always get -1
                            // for the ETA and speed in this stub, unlike Fetch2, which reports at
                            // its progress interval with those values estimated.
                            for (FetchListener listener : listeners) listener.onProgress(download, -1, -1);
                        }
                    });
                }
            }
            download.status = Status.COMPLETED;
            final Download completed = new Download(download);
            post(new Runnable() {
                @Override
                public void run() {
                    for (FetchListener listener : listeners) listener.onCompleted(completed);
                }
            });
        } catch (IOException e) {
            fail(download);
        }
    }

    private void fail(final Download download) {
        download.status = Status.FAILED;
        post(new Runnable() {
            @Override
            public void run() {
                for (FetchListener listener : listeners) listener.onError(download);
            }
        });
    }

    /**
     * Every download this instance knows, in the order they were queued, as they stand now.
     */
    public void getDownloads(final Func<List<Download>> func) {
        final List<Download> list = new ArrayList<>();
        synchronized (downloads) {
            for (Download download : downloads.values()) list.add(new Download(download));
        }
        post(new Runnable() {
            @Override
            public void run() {
                func.call(list);
            }
        });
    }

    public void remove(int id) {
        final Download download;
        synchronized (downloads) {
            download = downloads.remove(id);
        }
        if (download != null) {
            download.status = Status.REMOVED;
            post(new Runnable() {
                @Override
                public void run() {
                    for (FetchListener listener : listeners) listener.onRemoved(download);
                }
            });
        }
    }

    public void close() {
        closed = true;
        listeners.clear();
        executor.shutdown();
    }

    private void post(Runnable runnable) {
        mainHandler.post(runnable);
    }
}
