/*
 * Opens RadioActivity through MainTiles.open and clicks three station tiles, checking that each
 * loads its own HLS stream with play-when-ready set. It then sends is-playing and playback-state
 * events straight into the ExoPlayer's listener set and checks which drawable the play/pause
 * button shows. Last, it checks that pausing the activity clears play-when-ready and that
 * destroying it releases the player.
 */
package in.co.selraro.tfiber;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.ExoPlayer;

import java.lang.reflect.Field;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class RadioActivityTest {
    @Test
    @SuppressWarnings("unchecked")
    public void stationsPlayTheirStreamAndTheThirdShowsPlayingOnTheButton() throws Exception {
        ActivityController<RadioActivity> controller = MainTiles.open(RadioActivity.class, 2131427971);
        RadioActivity radio = controller.get();
        ExoPlayer player = radio.getExoPlayer();
        int[] tiles = {2131427411, 2131427973, 2131427972};
        String[] streams = {"039/chunklist", "176/chunklist", "001/playlist"};
        for (int i = 0; i < 3; i++) {
            // Pausing first means getPlayWhenReady can only be true after this click, not left
            // over from the previous station.
            player.pause();
            radio.findViewById(tiles[i]).performClick();
            String url = player.getCurrentMediaItem().localConfiguration.uri.toString();
            // The expected URL is a fixed prefix plus the stream part, so index 2 gives
            // ...pbaudio001/playlist.m3u8.
            assertEquals("https://air.pc.cdn.bitgravity.com/air/live/pbaudio" + streams[i] + ".m3u8", url);
            assertTrue(player.getPlayWhenReady());
        }

        // Nothing decodes here: hand the player's listeners the events it sends.
        Field field = player.getClass().getDeclaredField("listeners");
        // The field is private to the player class, so getDeclaredField fails with
        // NoSuchFieldException if that class has no such field.
        field.setAccessible(true);
        ListenerSet<Player.Listener> listeners = (ListenerSet<Player.Listener>) field.get(player);
        // sendEvent reaches every registered listener, including the one the activity added.
        listeners.sendEvent(Player.EVENT_IS_PLAYING_CHANGED, l -> l.onIsPlayingChanged(true));
        assertEquals(2131230994, background(radio));
        listeners.sendEvent(Player.EVENT_IS_PLAYING_CHANGED, l -> l.onIsPlayingChanged(false));
        assertEquals(2131230995, background(radio));
        listeners.sendEvent(Player.EVENT_IS_PLAYING_CHANGED, l -> l.onIsPlayingChanged(true));
        // After playing is set to true, STATE_ENDED must still bring back the second drawable, so
        // the ended state wins over is-playing.
        listeners.sendEvent(Player.EVENT_PLAYBACK_STATE_CHANGED, l -> l.onPlaybackStateChanged(Player.STATE_ENDED));
        assertEquals(2131230995, background(radio));

        controller.pause();
        assertFalse(player.getPlayWhenReady());
        controller.stop().destroy();
        assertTrue(player.isReleased());
    }

    private static int background(RadioActivity radio) {
        // getCreatedFromResId gives the resource id the drawable was inflated from, so the button
        // is checked by id, not by pixels.
        return shadowOf(radio.pp_button.getBackground()).getCreatedFromResId();
    }
}
