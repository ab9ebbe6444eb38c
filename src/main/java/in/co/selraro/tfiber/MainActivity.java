/*
 * Runs the home screen: onCreate inflates the layout, wires sixteen tiles to MainMenuListener
 * codes, registers a TIME_TICK receiver for the clock, builds an ExoPlayer shown in a PlayerView,
 * and launches MainConfigFetch on the IO dispatcher. The player field is shared by playVideo,
 * playPlaylist and the lifecycle methods, and each of them reads it behind a null check. The
 * handler and refreshRunnable created in onCreate drive banner advancing: onResume posts the
 * runnable after 5000 ms, and onPause and onStop remove it. launchPackage opens another app or
 * falls back to its store page.
 */
package in.co.selraro.tfiber;

import app.ui.BannerAutoAdvance;

import androidx.appcompat.app.AppCompatActivity;

import androidx.media3.exoplayer.ExoPlayer;

import java.time.format.DateTimeFormatter;

import androidx.media3.common.MediaItem;

import androidx.media3.common.Player;

import app.ui.ClockTickReceiver;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.WindowManager;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwnerKt;
import androidx.media3.ui.PlayerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.activity.EdgeToEdge;

import kotlinx.coroutines.BuildersKt;

import app.ui.BannerAdapter;
import app.ui.MainConfigFetch;
import app.ui.MainMenuListener;
import app.ui.PlayerListener;

import java.time.LocalDateTime;
import java.util.List;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player.Commands;
import androidx.media3.common.Player.PositionInfo;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.media3.common.text.CueGroup;

import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class MainActivity extends AppCompatActivity implements Player.Listener {
    /**
     * Null until onCreate builds it and again after onDestroy releases it. Because each use in
     * this class checks for null, playback calls made after onDestroy do nothing instead of
     * touching a released player.
     */
    public ExoPlayer player;
    public ViewPager2 bannerPager;
    public LinearLayout liveTvLayout;
    public BannerAdapter bannerAdapter;
    /**
     * Both are set only in onCreate; onResume, onPause and onStop throw an uninitialized-property
     * exception if either is still null.
     */
    public Handler handler;
    public BannerAutoAdvance refreshRunnable;
    public final String securetvPackage = "com.sslc.securetv.tv";
    public final String youtubeTvPackage = "com.google.android.youtube.tv";
    public final String ottplayPackage = "com.htlabs.ottplay";
    public final String ottplayUrl = "https://www.ottplay.com/";
    public final String liveStreamUrl = "http://stream.example:8088/hls/live.m3u8";
    public final List fallbackVideoUrls = CollectionsKt.listOf("https://media.example/promo/promo1.mp4", "https://media.example/promo/promo2.mp4");
    /**
     * Registered for TIME_TICK in onCreate, a broadcast the system sends once a minute, and
     * unregistered in onDestroy; the two calls must stay paired, since unregistering a receiver
     * that was never registered throws.
     */
    public final ClockTickReceiver timeTickReceiver = new ClockTickReceiver(this);

    public MainActivity() {
    }

    /**
     * Both launch intents are looked up before choosing. A regular launcher entry wins, then a
     * leanback (TV) entry; for example, an app installed with only a leanback entry gets a null
     * first intent and is started through the second.
     */
    public final void launchPackage(String packageName) {
        Intent launchIntentForPackage = getPackageManager().getLaunchIntentForPackage(packageName);
        Intent leanbackLaunchIntentForPackage = getPackageManager().getLeanbackLaunchIntentForPackage(packageName);
        if (launchIntentForPackage != null) {
            startActivity(launchIntentForPackage);
        } else if (leanbackLaunchIntentForPackage != null) {
            startActivity(leanbackLaunchIntentForPackage);
        } else {
            // With neither entry, the app is treated as not installed and its store page is opened
            // through a market: link.
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
            } catch (ActivityNotFoundException e) {
                // Reached only when no activity handles market: links; this web fallback's own
                // ActivityNotFoundException is not caught here and goes to the caller.
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
            }
        }
    }

    /**
     * Replaces whatever is queued with one item: stop, clear, set, prepare, play, each rereading
     * the field. The repeat mode is not touched, so REPEAT_MODE_ALL left by playPlaylist stays on
     * and makes the single item loop.
     */
    public final void playVideo(String url) {
        ExoPlayer stopping = this.player;
        if (stopping != null) {
            stopping.stop();
        }
        ExoPlayer clearing = this.player;
        if (clearing != null) {
            clearing.clearMediaItems();
        }
        // A null url is passed on as a null Uri instead of being rejected here.
        Uri uri = url == null ? null : Uri.parse(url);
        MediaItem mediaItem = MediaItem.fromUri(uri);
        ExoPlayer target = this.player;
        if (target != null) {
            target.setMediaItem(mediaItem);
        }
        ExoPlayer preparing = this.player;
        if (preparing != null) {
            preparing.prepare();
        }
        ExoPlayer starting = this.player;
        if (starting != null) {
            starting.play();
        }
    }

    /**
     * Each element is cast to String, so a list holding anything else throws ClassCastException
     * partway through, after earlier items were queued. For example, a two-URL list queues both in
     * order, and repeat-all then plays the second, returns to the first, and loops.
     */
    public final void playPlaylist(List list) {
        ExoPlayer stopping = this.player;
        if (stopping != null) {
            stopping.stop();
        }
        ExoPlayer clearing = this.player;
        if (clearing != null) {
            clearing.clearMediaItems();
        }
        // The check runs after stop and clear, so an empty list still ends the previous playback
        // and leaves the player idle with no items.
        if (list.isEmpty()) {
            Log.w("MainActivity", "Video URL list is empty, cannot play.");
            return;
        }
        for (Object item : list) {
            Uri uri = Uri.parse((String) item);
            MediaItem mediaItem = MediaItem.fromUri(uri);
            ExoPlayer exoPlayer = this.player;
            if (exoPlayer != null) {
                // Append the item to the end of the current playlist
                exoPlayer.addMediaItem(mediaItem);
            }
        }
        // Repeat-all is set only after every item has been added, and before prepare and play.
        ExoPlayer repeating = this.player;
        if (repeating != null) {
            repeating.setRepeatMode(Player.REPEAT_MODE_ALL);
        }
        ExoPlayer preparing = this.player;
        if (preparing != null) {
            preparing.prepare();
        }
        ExoPlayer starting = this.player;
        if (starting != null) {
            starting.play();
        }
    }

    /**
     * The pattern gives a two-digit day, the month abbreviation in the default locale, a
     * four-digit year, two spaces, then 12-hour time with a marker, such as 14:07 shown as "02:07
     * PM". The view is looked up on every call.
     */
    public final void updateClock() {
        String now = LocalDateTime.now().format(DateTimeFormatter.ofPattern("dd MMM yyyy  hh:mm a"));
        TextView textView = (TextView) findViewById(2131427754);
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        textView.setText("📅 " + now);
    }

    /**
     * Every listener callback in this class is empty. onCreate registers a PlayerListener on the
     * player, not this activity.
     */
    @Override
    public final void onDeviceVolumeChanged(int volume, boolean muted) {
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
    }

    @Override
    public final void onMediaItemTransition(MediaItem mediaItem, int reason) {
    }

    @Override
    public final void onPositionDiscontinuity(PositionInfo oldPosition, PositionInfo newPosition, int reason) {
    }

    @Override
    public final void onPlaybackSuppressionReasonChanged(int playbackSuppressionReason) {
    }

    @Override
    public final void onTracksChanged(Tracks tracks) {
    }

    @Override
    public final void onIsPlayingChanged(boolean isPlaying) {
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
    }

    @Override
    public final void onPlayerErrorChanged(PlaybackException error) {
    }

    @Override
    public final void onAudioSessionIdChanged(int audioSessionId) {
    }

    @Override
    public final void onCues(CueGroup cueGroup) {
    }

    @Override
    public final void onAudioAttributesChanged(AudioAttributes audioAttributes) {
    }

    @Override
    public final void onIsLoadingChanged(boolean isLoading) {
    }

    @Override
    public final void onPlayerError(PlaybackException error) {
    }

    @Override
    public final void onSurfaceSizeChanged(int width, int height) {
    }

    @Override
    public final void onMediaMetadataChanged(MediaMetadata mediaMetadata) {
    }

    @Override
    public final void onPositionDiscontinuity(int reason) {
    }

    @Override
    public final void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Must run before any findViewById call below, since they search the layout inflated here.
        setContentView(2131624077);
        EdgeToEdge.enable(this);
        // Keeps the display awake while this window is shown.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        this.bannerPager = (ViewPager2) findViewById(2131428156);
        // The adapter starts with an empty banner list.
        List<String> banners = CollectionsKt.emptyList();
        BannerAdapter adapter = new BannerAdapter();
        adapter.banners = banners;
        this.bannerAdapter = adapter;
        ViewPager2 viewPager2 = this.bannerPager;
        // Intrinsics gets the field name; if it returns, throw null raises NullPointerException.
        if (viewPager2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bannerViewPager");
            throw null;
        }
        viewPager2.setAdapter(adapter);
        // Bound to the main looper, so the banner runnable runs on the UI thread where view
        // changes are allowed.
        this.handler = new Handler(Looper.getMainLooper());
        // Created but not posted here; the first post happens in onResume.
        this.refreshRunnable = new BannerAutoAdvance(this);

        LinearLayout liveTvTile = (LinearLayout) findViewById(2131428027);
        Intrinsics.checkNotNullParameter(liveTvTile, "<set-?>");
        this.liveTvLayout = liveTvTile;
        // The MainMenuListener codes 0 to 15 each belong to one view; liveTvTile uses 9.
        liveTvTile.setOnClickListener(new MainMenuListener(this, 9));
        LinearLayout linearLayout = this.liveTvLayout;
        if (linearLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("skypro");
            throw null;
        }
        // Gives liveTvTile the first focus, so remote or D-pad navigation starts there.
        linearLayout.requestFocus();

        LinearLayout youtubeTile = (LinearLayout) findViewById(2131428170);
        Intrinsics.checkNotNullParameter(youtubeTile, "<set-?>");
        youtubeTile.setOnClickListener(new MainMenuListener(this, 0));
        LinearLayout ottplayTile = (LinearLayout) findViewById(2131427930);
        Intrinsics.checkNotNullParameter(ottplayTile, "<set-?>");
        ottplayTile.setOnClickListener(new MainMenuListener(this, 1));
        GridLayout tvTile = (GridLayout) findViewById(2131427726);
        Intrinsics.checkNotNullParameter(tvTile, "<set-?>");
        tvTile.setOnClickListener(new MainMenuListener(this, 2));
        LinearLayout myComputerTile = (LinearLayout) findViewById(2131427883);
        Intrinsics.checkNotNullParameter(myComputerTile, "<set-?>");
        myComputerTile.setOnClickListener(new MainMenuListener(this, 3));
        ImageView settingsTile = (ImageView) findViewById(2131428017);
        Intrinsics.checkNotNullParameter(settingsTile, "<set-?>");
        settingsTile.setOnClickListener(new MainMenuListener(this, 4));
        LinearLayout surveyTile = (LinearLayout) findViewById(2131428062);
        Intrinsics.checkNotNullParameter(surveyTile, "<set-?>");
        surveyTile.setOnClickListener(new MainMenuListener(this, 5));
        LinearLayout infoTile = (LinearLayout) findViewById(2131427741);
        Intrinsics.checkNotNullParameter(infoTile, "<set-?>");
        infoTile.setOnClickListener(new MainMenuListener(this, 6));
        LinearLayout appsTile = (LinearLayout) findViewById(2131427427);
        Intrinsics.checkNotNullParameter(appsTile, "<set-?>");
        appsTile.setOnClickListener(new MainMenuListener(this, 7));
        LinearLayout schemesTile = (LinearLayout) findViewById(2131427686);
        Intrinsics.checkNotNullParameter(schemesTile, "<set-?>");
        schemesTile.setOnClickListener(new MainMenuListener(this, 8));
        LinearLayout educationTile = (LinearLayout) findViewById(2131427587);
        Intrinsics.checkNotNullParameter(educationTile, "<set-?>");
        educationTile.setOnClickListener(new MainMenuListener(this, 10));
        LinearLayout billPaymentsTile = (LinearLayout) findViewById(2131427453);
        Intrinsics.checkNotNullParameter(billPaymentsTile, "<set-?>");
        billPaymentsTile.setOnClickListener(new MainMenuListener(this, 11));
        LinearLayout radioTile = (LinearLayout) findViewById(2131427971);
        Intrinsics.checkNotNullParameter(radioTile, "<set-?>");
        radioTile.setOnClickListener(new MainMenuListener(this, 12));
        ImageView liveStreamTile = (ImageView) findViewById(2131427759);
        Intrinsics.checkNotNullParameter(liveStreamTile, "<set-?>");
        liveStreamTile.setOnClickListener(new MainMenuListener(this, 13));
        ImageView notificationsTile = (ImageView) findViewById(2131427908);
        Intrinsics.checkNotNullParameter(notificationsTile, "<set-?>");
        notificationsTile.setOnClickListener(new MainMenuListener(this, 14));
        LinearLayout ecommerceTile = (LinearLayout) findViewById(2131427583);
        Intrinsics.checkNotNullParameter(ecommerceTile, "<set-?>");
        ecommerceTile.setOnClickListener(new MainMenuListener(this, 15));

        // updateClock runs once right after registering, so the clock is filled in before the
        // first TIME_TICK, which can be up to a minute away.
        IntentFilter intentFilter = new IntentFilter("android.intent.action.TIME_TICK");
        registerReceiver(this.timeTickReceiver, intentFilter);
        updateClock();
        PlayerView playerView = (PlayerView) findViewById(2131427650);
        // The player is built and attached to the view here, before onResume calls play() on it.
        ExoPlayer newPlayer = new ExoPlayer.Builder(this).build();
        this.player = newPlayer;
        playerView.setPlayer(newPlayer);
        // The listener added to the player is this PlayerListener, with code 0.
        PlayerListener playerListener = new PlayerListener(this, 0);
        ExoPlayer listenedPlayer = this.player;
        if (listenedPlayer != null) {
            listenedPlayer.addListener(playerListener);
        }
        // Runs on the IO dispatcher, off the main thread, inside the activity's lifecycle scope,
        // which cancels it when the activity is destroyed. It starts last, after the player and
        // every listener are set up.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT, (scope, continuation) -> MainConfigFetch.MainConfigFetch(this, continuation));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            // Releasing and then clearing the field makes later playVideo or playPlaylist calls
            // skip the player instead of using a released one.
            exoPlayer.release();
        }
        this.player = null;
        // Matches the registerReceiver call in onCreate.
        unregisterReceiver(this.timeTickReceiver);
    }

    @Override
    public final void onPause() {
        super.onPause();
        Handler handler = this.handler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handler");
            throw null;
        }
        BannerAutoAdvance runnable = this.refreshRunnable;
        if (runnable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("runnable");
            throw null;
        }
        // Cancels a pending banner advance, so banners do not move while the screen is paused.
        handler.removeCallbacks(runnable);
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            exoPlayer.pause();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        Handler handler = this.handler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handler");
            throw null;
        }
        BannerAutoAdvance runnable = this.refreshRunnable;
        if (runnable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("runnable");
            throw null;
        }
        // Because onPause removed any earlier post, each resume restarts the full 5000 ms wait
        // before the first advance.
        handler.postDelayed(runnable, 5000L);
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            // Resumes the queue set by playVideo or playPlaylist; if none was set, this only sets
            // play-when-ready.
            exoPlayer.play();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        Handler handler = this.handler;
        if (handler == null) {
            Intrinsics.throwUninitializedPropertyAccessException("handler");
            throw null;
        }
        BannerAutoAdvance runnable = this.refreshRunnable;
        if (runnable == null) {
            Intrinsics.throwUninitializedPropertyAccessException("runnable");
            throw null;
        }
        // onStop always follows onPause, which already removed the callback; removeCallbacks does
        // nothing when none is queued.
        handler.removeCallbacks(runnable);
    }

    @Override
    public final void onMetadata(Metadata metadata) {
    }

    @Override
    public final void onShuffleModeEnabledChanged(boolean shuffleModeEnabled) {
    }

    @Override
    public final void onRenderedFirstFrame() {
    }

    @Override
    public final void onAvailableCommandsChanged(Commands availableCommands) {
    }

    @Override
    public final void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
    }

    @Override
    public final void onCues(List cues) {
    }

    @Override
    public final void onDeviceInfoChanged(DeviceInfo deviceInfo) {
    }

    @Override
    public final void onPlayWhenReadyChanged(boolean playWhenReady, int reason) {
    }
}
