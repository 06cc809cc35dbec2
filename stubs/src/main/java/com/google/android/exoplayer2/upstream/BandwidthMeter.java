package com.google.android.exoplayer2.upstream;

/**
 * Stand-in for ExoPlayer's bandwidth meter at its old API (not served at this version).
 */
public interface BandwidthMeter {
}
