package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer's track selection at its old API (not served at this version).
 */
public interface TrackSelection {
    interface Factory {
    }
}
