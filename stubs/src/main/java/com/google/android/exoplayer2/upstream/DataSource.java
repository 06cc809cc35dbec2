package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer's data source at its old API (not served at this version).
 */
public interface DataSource {
    interface Factory {
    }
}
