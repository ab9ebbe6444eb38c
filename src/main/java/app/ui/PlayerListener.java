package app.ui;

import android.util.Log;
import android.view.View;

import androidx.activity.ComponentActivity;

import in.co.selraro.tfiber.MainActivity;
import in.co.selraro.tfiber.RadioActivity;

import java.util.List;

import l0.A_2;
import l0.C_2;
import l0.F_2;
import l0.G_2;
import l0.H_2;
import l0.I_2;
import l0.J_2;
import l0.K_2;
import l0.W_2;
import l0.Y_2;
import l0.c0_2;

import kotlin.jvm.internal.Intrinsics;

/**
 * One listener serves two owners. Kind 0 needs a MainActivity owner and reacts only in j. Any
 * other kind needs a RadioActivity owner and reacts only in G and c. Every other callback has no
 * effect for either kind.
 */
public final class PlayerListener implements J_2 {
    public final int kind;
    public final ComponentActivity owner;

    public PlayerListener(ComponentActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    private final void applyCues(List cues) {
    }

    private final void applyMetadataItem(n0.c_2 cueGroup) {
    }

    private final void applyMetadata(I_2 metadata) {
    }

    private final void applyPlaybackParameters(I_2 metadata) {
    }

    private final void applyIsLoading(boolean enabled) {
    }

    private final void applyLoading(boolean enabled) {
    }

    private final void applyPlayingChange(boolean enabled) {
    }

    private final void applyTimelineMoved(l0.x_2 timeline, int reason) {
    }

    private final void applyTimelineUpdate(l0.x_2 timeline, int reason) {
    }

    private final void applyParameters(A_2 parameters) {
    }

    private final void applyParametersChange(A_2 parameters) {
    }

    private final void applyDeviceInfo(C_2 deviceInfo) {
    }

    private final void applyDeviceVolume(C_2 deviceInfo) {
    }

    private final void applyDeviceMute(int value, boolean flag) {
    }

    private final void applyIsPlaying(int value, boolean flag) {
    }

    private final void applyMediaItem(G_2 mediaItem) {
    }

    private final void applyMediaMetadata(G_2 mediaItem) {
    }

    private final void applyAudioSession(int value) {
    }

    private final void applyMetadataTrack(int value) {
    }

    private final void applyPlayerState(int value) {
    }

    private final void applyPlaybackStateChange(int value) {
    }

    private final void applyPlayerFailure(F_2 error) {
    }

    private final void applyPlayerFailureCause(F_2 error) {
    }

    private final void applyPlayerFailureDetail(F_2 error) {
    }

    private final void applyPlayWhenReady(int value, boolean flag) {
    }

    private final void applyRenderedFirstFrame(int value) {
    }

    private final void applyStreamState(int value, boolean flag) {
    }

    private final void applyPositionDiscontinuity(int reason, K_2 oldPosition, K_2 newPosition) {
    }

    private final void applyPositionDiscontinuityChange(int reason, K_2 oldPosition, K_2 newPosition) {
    }

    private final void applySeekStarted() {
    }

    private final void applySeekFinished() {
    }

    private final void applyRepeatMode(int value) {
    }

    private final void applyShuffleMode(int value) {
    }

    private final void applyCueText(H_2 text) {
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

    private final void applyPlaybackErrorDetail(H_2 text) {
    }

    private final void applyTimelineChange(int value) {
    }

    private final void applyTrackGroups(W_2 tracks) {
    }

    private final void applyTrackSelection(W_2 tracks) {
    }

    private final void applyPlaylist(List cues) {
    }

    private final void applyVideoSize(Y_2 videoSize) {
    }

    private final void applyCueGroup(n0.c_2 cueGroup) {
    }

    private final void applyVideoSizeDetail(Y_2 videoSize) {
    }

    private final void applyAudioAttributes(c0_2 audioAttributes) {
    }

    private final void applyVolumeAttributes(c0_2 audioAttributes) {
    }

    /**
     * Has no effect for either kind. The same holds for every callback except G, c and j.
     */
    @Override
    public final void A(int value, boolean flag) {
        int kind = this.kind;
    }

    @Override
    public final void B(Y_2 videoSize) {
        int kind = this.kind;
    }

    @Override
    public final void C(l0.x_2 timeline, int reason) {
        int kind = this.kind;
    }

    @Override
    public final void D(int reason, K_2 oldPosition, K_2 newPosition) {
        int kind = this.kind;
    }

    @Override
    public final void E(int value) {
        int kind = this.kind;
    }

    @Override
    public final void F(W_2 tracks) {
        int kind = this.kind;
    }

    @Override
    public final void G(boolean isPlaying) {
        // Kind 0 ignores play and pause changes; only the radio screen updates its button.
        switch (this.kind) {
            case 0:
                return;
            default:
                // This cast throws ClassCastException if a non-zero kind is paired with an owner
                // that is not a RadioActivity.
                RadioActivity radioActivity = (RadioActivity) this.owner;
                if (isPlaying) {
                    View view = radioActivity.pp_button;
                    if (view != null) {
                        // Background shown while playing. The not-playing branch below and state 4
                        // in c both set the other background, so the button looks the same after a
                        // pause as after playback stops.
                        view.setBackgroundResource(2131230994);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pp_button");
                        throw null;
                    }
                }
                // Reached when isPlaying is false. pp_button must be set here too, or the call
                // ends in the throw.
                View view2 = radioActivity.pp_button;
                if (view2 != null) {
                    view2.setBackgroundResource(2131230995);
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("pp_button");
                    throw null;
                }
        }
    }

    @Override
    public final void b(int value) {
        int kind = this.kind;
    }

    @Override
    public final void c(int playbackState) {
        switch (this.kind) {
            case 0:
                return;
            default:
                // Only state 4 is handled. Every other state returns without touching the button.
                if (playbackState == 4) {
                    RadioActivity radioActivity = (RadioActivity) this.owner;
                    View view = radioActivity.pp_button;
                    if (view != null) {
                        view.setBackgroundResource(2131230995);
                        return;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("pp_button");
                        throw null;
                    }
                }
                return;
        }
    }

    @Override
    public final void d(F_2 error) {
        int kind = this.kind;
    }

    @Override
    public final void e(int value) {
        int kind = this.kind;
    }

    @Override
    public final void g(n0.c_2 cueGroup) {
        int kind = this.kind;
    }

    @Override
    public final void h(c0_2 audioAttributes) {
        int kind = this.kind;
    }

    @Override
    public final void i(boolean enabled) {
        int kind = this.kind;
    }

    @Override
    public final void j(F_2 error) {
        switch (this.kind) {
            case 0:
                // Only the main screen reacts to errors. The radio kind ignores them.
                Intrinsics.checkNotNullParameter(error, "error");
                // getMessage may return null, and string concatenation then logs the text "null".
                Log.e("MainActivity", "Player Error: " + error.getMessage());
                // This cast throws ClassCastException if kind 0 is paired with an owner that is
                // not a MainActivity.
                MainActivity mainActivity = (MainActivity) this.owner;
                // On error, the main screen switches to fallbackVideoUrls, whatever it was playing
                // before.
                mainActivity.playPlaylist(mainActivity.fallbackVideoUrls);
                return;
            default:
                return;
        }
    }

    @Override
    public final void k(int width, int height) {
        int kind = this.kind;
    }

    @Override
    public final void l(A_2 parameters) {
        int kind = this.kind;
    }

    @Override
    public final void n(int value) {
        int kind = this.kind;
    }

    @Override
    public final void o(H_2 text) {
        int kind = this.kind;
    }

    @Override
    public final void p(I_2 metadata) {
        int kind = this.kind;
    }

    @Override
    public final void q(boolean enabled) {
        int kind = this.kind;
    }

    @Override
    public final void r() {
        int kind = this.kind;
    }

    @Override
    public final void s(G_2 mediaItem) {
        int kind = this.kind;
    }

    @Override
    public final void u(boolean enabled) {
        int kind = this.kind;
    }

    @Override
    public final void v(List cues) {
        int kind = this.kind;
    }

    @Override
    public final void y(C_2 deviceInfo) {
        int kind = this.kind;
    }

    @Override
    public final void z(int value, boolean flag) {
        int kind = this.kind;
    }
}
