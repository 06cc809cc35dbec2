package com.google.android.exoplayer2.extractor;

/**
 * Stand-in for ExoPlayer's default extractors at its old API (not served at this version).
 */
public class DefaultExtractorsFactory implements ExtractorsFactory {
}
