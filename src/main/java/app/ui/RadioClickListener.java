package app.ui;

import android.net.Uri;
import android.view.View;

import androidx.media3.common.MediaItem;

import in.co.selraro.tfiber.RadioActivity;

/**
 * Switches the activity's shared player to one of three fixed live HLS streams chosen by station;
 * any value other than 0 or 1 plays the third.
 */
public final class RadioClickListener implements View.OnClickListener {
    public final int station;
    public final RadioActivity activity;

    public RadioClickListener(RadioActivity activity, int station) {
        this.station = station;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (this.station) {
            case 0: {
                Uri uri = Uri.parse("https://air.pc.cdn.bitgravity.com/air/live/pbaudio039/chunklist.m3u8");
                // uri is null only if parse returns null; the item is still built in that
                // case, just without a source.
                // Every station builds an identical item apart from the URI, so a settings change
                // in one case has to be repeated in the other two.
                MediaItem mediaItem = MediaItem.fromUri(uri);
                this.activity.getExoPlayer().setMediaItem(mediaItem);
                this.activity.getExoPlayer().prepare();
                this.activity.getExoPlayer().play();
                return;
            }
            case 1: {
                Uri uri = Uri.parse("https://air.pc.cdn.bitgravity.com/air/live/pbaudio176/chunklist.m3u8");
                // The same player instance is reused across clicks; each click sets a new item,
                // then prepares and plays it.
                MediaItem mediaItem = MediaItem.fromUri(uri);
                this.activity.getExoPlayer().setMediaItem(mediaItem);
                this.activity.getExoPlayer().prepare();
                this.activity.getExoPlayer().play();
                return;
            }
            default: {
                // Unlike the other two stations, this one points at playlist.m3u8 rather than
                // chunklist.m3u8.
                Uri uri = Uri.parse("https://air.pc.cdn.bitgravity.com/air/live/pbaudio001/playlist.m3u8");
                // Only this station adds a PlayerListener, and it is added after play() on every
                // click, not once.
                MediaItem mediaItem = MediaItem.fromUri(uri);
                this.activity.getExoPlayer().setMediaItem(mediaItem);
                this.activity.getExoPlayer().prepare();
                this.activity.getExoPlayer().play();
                this.activity.getExoPlayer().addListener(new PlayerListener(this.activity, 1));
                return;
            }

        }
        
    }
}
