package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer's default track selector at its old API (not served at this version).
 */
public class DefaultTrackSelector extends TrackSelector {
    public DefaultTrackSelector(TrackSelection.Factory factory) {
    }
}
