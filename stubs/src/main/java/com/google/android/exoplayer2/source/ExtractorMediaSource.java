package com.google.android.exoplayer2.source;

import android.net.Uri;
import android.os.Handler;

import com.google.android.exoplayer2.extractor.ExtractorsFactory;
import com.google.android.exoplayer2.upstream.DataSource;

import java.io.File;

/**
 * Stand-in for ExoPlayer's extractor source at its old API (not served at this version): keeps
 * the media's Uri; a file Uri is available when the file exists.
 */
public class ExtractorMediaSource implements MediaSource {

    public interface EventListener {
        void onLoadError(java.io.IOException error);
    }

    private final Uri uri;

    public ExtractorMediaSource(Uri uri, DataSource.Factory dataSourceFactory,
                                ExtractorsFactory extractorsFactory, Handler eventHandler,
                                EventListener eventListener) {
        this.uri = uri;
    }

    @Override
    public boolean isAvailable() {
        return !"file".equals(uri.getScheme()) || new File(uri.getPath()).isFile();
    }
}
