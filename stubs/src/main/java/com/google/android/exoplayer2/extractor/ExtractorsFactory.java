package com.google.android.exoplayer2.extractor;

/**
 * Stand-in for ExoPlayer's extractors factory at its old API (not served at this version).
 */
public interface ExtractorsFactory {
}
