/*
 * Screen that builds an ExoPlayer, attaches it to the layout's PlayerView and queues one of two
 * stream URLs chosen from an intent extra. The lifecycle methods then drive the player. prepare
 * runs in onCreate, playback starts in onResume and pauses in onPause, and onDestroy releases the
 * player.
 */
package in.co.selraro.tfiber;

import android.os.Bundle;

import androidx.media3.common.MediaItem;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

/**
 * Plays the T-SAT channel that the "tsat" extra names: NIPUNA, or VIDYA for any other value.
 */
public final class TsatActivity extends ComponentActivity {
    public final String vidyaUrl = "http://stream.example:8088/hls/tsat_vidya.m3u8";
    public final String nipunaUrl = "http://stream.example:8088/hls/tsat_nipuna.m3u8";
    public ExoPlayer player;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_tsat);

        player = new ExoPlayer.Builder(this).build();
        ((PlayerView) findViewById(R.id.tsat_player)).setPlayer(player);
        // The match is exact and case-sensitive, so "nipuna" or a missing extra both fall through
        // to the other stream.
        String url = "NIPUNA".equals(getIntent().getStringExtra("tsat")) ? nipunaUrl : vidyaUrl;
        player.setMediaItem(MediaItem.fromUri(url));
        // prepare only loads the item; nothing plays until onResume calls play.
        player.prepare();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // play sets playWhenReady, so the player starts as soon as it is ready, even if
        // preparation is still running.
        player.play();
    }

    @Override
    public final void onPause() {
        super.onPause();
        player.pause();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A released player can't be used again; each new instance of this screen builds its own
        // player in onCreate.
        player.release();
    }
}
