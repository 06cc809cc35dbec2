/*
 * Plays one local video file full screen with ExoPlayer. onCreate reads the file path and title
 * from the intent extras and calls setUp. setUp builds a player with an adaptive track selector,
 * prepares an extractor source from the file's URI and starts playback. The lifecycle methods
 * pause, resume and release that same player.
 */
package com.weldanex.kipinmobile.ui.library;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.exoplayer2.ExoPlayerFactory;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.ExtractorMediaSource;
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelection;
import com.google.android.exoplayer2.trackselection.TrackSelector;
import com.google.android.exoplayer2.ui.SimpleExoPlayerView;
import com.google.android.exoplayer2.upstream.BandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.weldanex.kipinmobile.R;
import com.weldanex.kipinmobile.ui.base.BaseActivity;

import java.io.File;

public class VideoPlayer extends BaseActivity {

  SimpleExoPlayer exoplayer;
  String filepath;
  String title;

  @BindView(R.id.playerview) SimpleExoPlayerView simpleExoPlayerView;

  /**
   * The returned intent carries no extras, so callers must add "filepath" and "title" before
   * starting the activity, because setUp reads both.
   */
  public static Intent getStartIntent(Context context) {
    Intent intent = new Intent(context, VideoPlayer.class);
    return intent;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_video_player);
    ButterKnife.bind(this);
    getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    getSupportActionBar().setHomeButtonEnabled(true);

    // setUp runs only inside this check, and exoplayer is assigned only in setUp.
    if(getIntent() != null) {
      filepath = getIntent().getStringExtra("filepath");
      title = getIntent().getStringExtra("title");
      setUp();
    }
  }

  @Override
  protected void setUp() {
    getSupportActionBar().setTitle(title);
    // The handler is created while onCreate runs on the UI thread, and it is passed to the media
    // source together with a null listener.
    Handler mainHandler = new Handler();
    BandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
    TrackSelection.Factory videoTrackSelectionFactory =
        new AdaptiveTrackSelection.Factory(bandwidthMeter);
    TrackSelector trackSelector =
        new DefaultTrackSelector(videoTrackSelectionFactory);
    exoplayer =
        ExoPlayerFactory.newSimpleInstance(this, trackSelector);

    simpleExoPlayerView.setPlayer(exoplayer);


    // The user agent goes to the DefaultDataSourceFactory, which serves the file URI built from
    // filepath.
    String userAgent = Util.getUserAgent(getApplicationContext(), "videoplayerexo");
    DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(getApplicationContext(),userAgent);
    ExtractorMediaSource mediaSource = new ExtractorMediaSource(Uri.fromFile(new File(filepath)), dataSourceFactory, new DefaultExtractorsFactory(), mainHandler, null);

    // prepare must come before setPlayWhenReady(true) so that playback starts as soon as the
    // source is ready.
    exoplayer.prepare(mediaSource);

    // no repeat
    exoplayer.setRepeatMode(0);
    exoplayer.setPlayWhenReady(true);
  }

  /**
   * Playback pauses whenever the activity leaves the foreground and goes on when it returns; the
   * player is released when the activity is destroyed.
   */
  @Override
  protected void onPause() {
    super.onPause();
    // exoplayer is dereferenced without a check here and in onResume and onDestroy, so these rely
    // on setUp having run.
    exoplayer.setPlayWhenReady(false);
  }

  @Override
  protected void onResume() {
    super.onResume();
    exoplayer.setPlayWhenReady(true);
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    exoplayer.release();
  }
}
