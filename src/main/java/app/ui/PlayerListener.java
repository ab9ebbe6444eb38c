/*
 * Receives Media3 player events on behalf of MainActivity or RadioActivity. For MainActivity, a
 * playback error is logged and its fallbackVideoUrls playlist is started. For RadioActivity, the
 * playing state decides which of two backgrounds its pp_button shows. Because the owner is cast
 * only inside the handled callbacks, a wrong pairing of kind and owner surfaces only when such a
 * callback first fires, as a ClassCastException.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import androidx.activity.ComponentActivity;

import in.co.selraro.tfiber.MainActivity;
import in.co.selraro.tfiber.RadioActivity;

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

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener serves two owners. Kind 0 needs a MainActivity owner and reacts only in
 * onPlayerError. Any other kind needs a RadioActivity owner and reacts only in onIsPlayingChanged
 * and onPlaybackStateChanged. Every other callback has no
 * effect for either kind.
 */
public final class PlayerListener implements Player.Listener {
    public final int kind;
    /**
     * Typed as ComponentActivity so one field can hold either owner.
     */
    public final ComponentActivity owner;

    public PlayerListener(ComponentActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    /**
     * Like this one, every private method down to applyVolumeAttributes has an empty body and
     * touches neither kind nor owner, so calling any of them changes nothing.
     */
    private final void applyCues(List cues) {
    }

    private final void applyMetadataItem(CueGroup cueGroup) {
    }

    private final void applyMetadata(Metadata metadata) {
    }

    private final void applyPlaybackParameters(Metadata metadata) {
    }

    private final void applyIsLoading(boolean enabled) {
    }

    private final void applyLoading(boolean enabled) {
    }

    private final void applyPlayingChange(boolean enabled) {
    }

    private final void applyTimelineMoved(MediaItem timeline, int reason) {
    }

    private final void applyTimelineUpdate(MediaItem timeline, int reason) {
    }

    private final void applyParameters(MediaMetadata parameters) {
    }

    private final void applyParametersChange(MediaMetadata parameters) {
    }

    private final void applyDeviceInfo(DeviceInfo deviceInfo) {
    }

    private final void applyDeviceVolume(DeviceInfo deviceInfo) {
    }

    private final void applyDeviceMute(int value, boolean flag) {
    }

    private final void applyIsPlaying(int value, boolean flag) {
    }

    private final void applyMediaItem(Commands mediaItem) {
    }

    private final void applyMediaMetadata(Commands mediaItem) {
    }

    private final void applyAudioSession(int value) {
    }

    private final void applyMetadataTrack(int value) {
    }

    private final void applyPlayerState(int value) {
    }

    private final void applyPlaybackStateChange(int value) {
    }

    private final void applyPlayerFailure(PlaybackException error) {
    }

    private final void applyPlayerFailureCause(PlaybackException error) {
    }

    private final void applyPlayerFailureDetail(PlaybackException error) {
    }

    private final void applyPlayWhenReady(int value, boolean flag) {
    }

    private final void applyRenderedFirstFrame(int value) {
    }

    private final void applyStreamState(int value, boolean flag) {
    }

    private final void applyPositionDiscontinuity(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
    }

    private final void applyPositionDiscontinuityChange(int reason, PositionInfo oldPosition, PositionInfo newPosition) {
    }

    private final void applySeekStarted() {
    }

    private final void applySeekFinished() {
    }

    private final void applyRepeatMode(int value) {
    }

    private final void applyShuffleMode(int value) {
    }

    private final void applyCueText(PlaybackParameters text) {
    }

    private final void applyVolumeChange(boolean enabled) {
    }

    private final void setLoading(boolean enabled) {
    }

    private final void setRepeatEnabled(boolean enabled) {
    }

    private final void setShuffleEnabled(boolean enabled) {
    }

    private final void applySurfaceSize(int width, int height) {
    }

    private final void applyVideoSizeChange(int width, int height) {
    }

    private final void applySkipSilence(int value) {
    }

    private final void applyPlaybackErrorDetail(PlaybackParameters text) {
    }

    private final void applyTimelineChange(int value) {
    }

    private final void applyTrackGroups(Tracks tracks) {
    }

    private final void applyTrackSelection(Tracks tracks) {
    }

    private final void applyPlaylist(List cues) {
    }

    private final void applyVideoSize(VideoSize videoSize) {
    }

    private final void applyCueGroup(CueGroup cueGroup) {
    }

    private final void applyVideoSizeDetail(VideoSize videoSize) {
    }

    private final void applyAudioAttributes(AudioAttributes audioAttributes) {
    }

    private final void applyVolumeAttributes(AudioAttributes audioAttributes) {
    }

    /**
     * Has no effect for either kind. The same holds for every callback except onIsPlayingChanged,
     * onPlaybackStateChanged and onPlayerError.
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
        // Kind 0 returns at once, so a MainActivity owner is never cast here.
        switch (this.kind) {
            case 0:
                return;
            default:
                RadioActivity radioActivity = (RadioActivity) this.owner;
                // Media3 reports isPlaying as false while paused, buffering or ended, so buffering
                // also switches the button to the not-playing background.
                if (isPlaying) {
                    View view = radioActivity.pp_button;
                    if (view != null) {
                        // Background while playing. The not-playing branch below and STATE_ENDED
                        // in onPlaybackStateChanged set the other, so it looks the same after a
                        // pause as after playback stops.
                        view.setBackgroundResource(2131230994);
                        return;
                    } else {
                        // Throws if RadioActivity has not yet assigned pp_button when the first
                        // playing change arrives; the throw null after it never runs.
                        Intrinsics.throwUninitializedPropertyAccessException("pp_button");
                        throw null;
                    }
                }
                View view = radioActivity.pp_button;
                if (view != null) {
                    view.setBackgroundResource(2131230995);
                    return;
                } else {
                    // Same check as in the playing branch: an unassigned pp_button throws
                    // whichever way the state changes.
                    Intrinsics.throwUninitializedPropertyAccessException("pp_button");
                    throw null;
                }
        }
    }

    @Override
    public final void onRepeatModeChanged(int repeatMode) {
    }

    @Override
    public final void onPlaybackStateChanged(int playbackState) {
        switch (this.kind) {
            case 0:
                return;
            default:
                // Only STATE_ENDED is handled; every other state leaves the button as it is.
                if (playbackState == Player.STATE_ENDED) {
                    RadioActivity radioActivity = (RadioActivity) this.owner;
                    View view = radioActivity.pp_button;
                    if (view != null) {
                        view.setBackgroundResource(2131230995);
                        return;
                    } else {
                        // As in onIsPlayingChanged, reaching STATE_ENDED before pp_button is
                        // assigned throws.
                        Intrinsics.throwUninitializedPropertyAccessException("pp_button");
                        throw null;
                    }
                }
                return;
        }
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
        switch (this.kind) {
            case 0:
                // A null error throws here, before anything is logged.
                Intrinsics.checkNotNullParameter(error, "error");
                // getMessage may return null, and then the log line reads Player Error: null.
                Log.e("MainActivity", "Player Error: " + error.getMessage());
                MainActivity mainActivity = (MainActivity) this.owner;
                // Every error leads to this same call, whichever item failed; ChannelLoader plays
                // this same list.
                mainActivity.playPlaylist(mainActivity.fallbackVideoUrls);
                return;
            // For a RadioActivity owner, errors are ignored here; its button follows only
            // onIsPlayingChanged and onPlaybackStateChanged.
            default:
                return;
        }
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
