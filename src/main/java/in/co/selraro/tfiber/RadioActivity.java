/*
 * Plays radio stations: onCreate builds an ExoPlayer, adds this activity as its listener, keeps
 * references to three station tiles, a logo and a play/pause view, and gives each tile a
 * RadioClickListener code of 0, 1 or 2. No media item is set in this class, so what plays comes
 * through the click listeners. getExoPlayer is the access path for the player after onCreate, and
 * the lifecycle methods use it to pause on onPause, restart the current item on onResume, and
 * release on onDestroy.
 */
package in.co.selraro.tfiber;

import android.view.View;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import androidx.activity.ComponentActivity;

import app.ui.RadioClickListener;

import java.util.List;

import androidx.media3.common.AudioAttributes;
import androidx.media3.common.DeviceInfo;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MediaMetadata;
import androidx.media3.common.Metadata;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.PlaybackParameters;
import androidx.media3.common.Player;
import androidx.media3.common.Player.Commands;
import androidx.media3.common.Player.PositionInfo;
import androidx.media3.common.Tracks;
import androidx.media3.common.VideoSize;

import androidx.media3.common.text.CueGroup;

import androidx.activity.EdgeToEdge;

import kotlin.jvm.internal.Intrinsics;

/**
 * Unlike MainActivity, this activity is added to its own player as a listener. Every callback here
 * is empty, so that registration changes no behavior.
 */
public final class RadioActivity extends ComponentActivity implements Player.Listener {
    /**
     * Set once in onCreate and not cleared after release, so a call to getExoPlayer after
     * onDestroy returns the released instance.
     */
    public ExoPlayer player;
    public LinearLayout akashvaniLayout, rainbowfmLayout, radiocityLayout;
    public ImageView logoImage;
    public View pp_button;

    /**
     * Returns the player, or throws an uninitialized-property exception naming "exoPlayer" if
     * onCreate has not built it yet. Every caller in this class runs after that assignment.
     */
    public final ExoPlayer getExoPlayer() {
        ExoPlayer exoPlayer = this.player;
        if (exoPlayer != null) {
            return exoPlayer;
        }
        Intrinsics.throwUninitializedPropertyAccessException("exoPlayer");
        throw null;
    }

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
        EdgeToEdge.enable(this);
        setContentView(2131623973);
        // The PlayerView is only checked for presence in the layout; its reference is not stored,
        // and no player is attached to it here.
        Intrinsics.checkNotNullParameter((PlayerView) findViewById(2131427956), "<set-?>");
        LinearLayout akashvani = (LinearLayout) findViewById(2131427411);
        Intrinsics.checkNotNullParameter(akashvani, "<set-?>");
        this.akashvaniLayout = akashvani;
        LinearLayout rainbowfm = (LinearLayout) findViewById(2131427973);
        Intrinsics.checkNotNullParameter(rainbowfm, "<set-?>");
        this.rainbowfmLayout = rainbowfm;
        LinearLayout radiocity = (LinearLayout) findViewById(2131427972);
        Intrinsics.checkNotNullParameter(radiocity, "<set-?>");
        this.radiocityLayout = radiocity;
        ImageView logo = (ImageView) findViewById(2131427951);
        Intrinsics.checkNotNullParameter(logo, "<set-?>");
        this.logoImage = logo;
        this.pp_button = findViewById(R.id.pp_button);

        // Must come before the getExoPlayer call below, which would otherwise throw.
        this.player = new ExoPlayer.Builder(this).build();
        getExoPlayer().addListener(this);

        // Each tile field is reread and checked for null before its listener is set; they were
        // filled just above from the same layout.
        LinearLayout akashvaniTile = this.akashvaniLayout;
        if (akashvaniTile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("akashvani");
            throw null;
        }
        // Codes 0, 1 and 2 go to the three station tiles in this order, and RadioClickListener
        // uses the code to tell them apart.
        akashvaniTile.setOnClickListener(new RadioClickListener(this, 0));

        LinearLayout rainbowfmTile = this.rainbowfmLayout;
        if (rainbowfmTile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rainbowfm");
            throw null;
        }
        rainbowfmTile.setOnClickListener(new RadioClickListener(this, 1));

        LinearLayout radiocityTile = this.radiocityLayout;
        if (radiocityTile != null) {
            radiocityTile.setOnClickListener(new RadioClickListener(this, 2));
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("radiocity");
            throw null;
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Frees the player's resources.
        getExoPlayer().release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        ExoPlayer exoPlayer = getExoPlayer();
        // Pausing keeps the queue and position, so onResume can restart the same item.
        exoPlayer.pause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        ExoPlayer exoPlayer = getExoPlayer();
        // Unlike MainActivity.onResume, a seek to the start of the current item runs before play().
        exoPlayer.seekTo(exoPlayer.getCurrentMediaItemIndex(), 0L);
        // Fetches the same instance again.
        getExoPlayer().play();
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
