package com.tonyodev.fetch2;

/**
 * Stand-in for Fetch2's listener (Fetch2 is not served here). Called on the main thread.
 */
public interface FetchListener {
    void onQueued(Download download);

    void onCompleted(Download download);

    void onError(Download download);

    void onProgress(Download download, long etaInMilliSeconds, long downloadedBytesPerSecond);

    void onPaused(Download download);

    void onResumed(Download download);

    void onCancelled(Download download);

    void onRemoved(Download download);

    void onDeleted(Download download);
}
