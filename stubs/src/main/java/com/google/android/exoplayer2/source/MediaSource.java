package com.google.android.exoplayer2.source;

/**
 * Stand-in for ExoPlayer's media source at its old API (not served at this version).
 */
public interface MediaSource {
    boolean isAvailable();
}
