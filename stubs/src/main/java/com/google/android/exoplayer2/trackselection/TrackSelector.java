package com.google.android.exoplayer2.trackselection;

/**
 * Stand-in for ExoPlayer's track selector at its old API (not served at this version).
 */
public abstract class TrackSelector {
}
