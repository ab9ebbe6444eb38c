package app.ui;

import android.net.Uri;
import android.view.View;

import builders.ClipSettingsBuilder;

import collect.FixedList;

import engine.PlayerEngine;

import in.co.selraro.tfiber.RadioActivity;

import java.util.Collections;
import java.util.List;

import media.ClipSettings;
import media.ItemMetadata;
import media.ItemSettingsBuilder;
import media.LiveSettings;
import media.LiveSettingsBuilder;
import media.PlayableItem;
import media.RequestInfo;
import media.SourceConfig;

import player.PlayerBase;

/**
 * Switches the activity's shared player to one of three fixed live HLS streams chosen by station;
 * any value other than 0 or 1 plays the third.
 */
public final class RadioClickListener implements View.OnClickListener {
    public final int station;
    public final RadioActivity activity;

    public RadioClickListener(RadioActivity activity, int i) {
        this.station = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        switch (this.station) {
            case 0: {
                int i = RadioActivity.REQUEST_CODE;
                ClipSettingsBuilder httpDataSourceFactory = new ClipSettingsBuilder();
                ItemSettingsBuilder mediaItem = new ItemSettingsBuilder();
                List streamKeys = Collections.EMPTY_LIST;
                FixedList subtitles = FixedList.EMPTY;
                LiveSettingsBuilder defaultMediaSourceFactory = new LiveSettingsBuilder();
                RequestInfo adsLoaderProvider = RequestInfo.DEFAULT;
                Uri uri = Uri.parse("https://air.pc.cdn.bitgravity.com/air/live/pbaudio039/chunklist.m3u8");
                // localConfig is null only if parse returns null; the item is still built in that
                // case, just without a source.
                SourceConfig localConfig = uri != null ? new SourceConfig(uri, null, null, streamKeys, subtitles, -9223372036854775807L) : null;
                LiveSettings mediaSourceWithAds = new LiveSettings(defaultMediaSourceFactory);
                // Every station builds an identical item apart from the URI, so a settings change
                // in one case has to be repeated in the other two.
                PlayableItem newMediaSource = new PlayableItem("", new ClipSettings(httpDataSourceFactory), localConfig, mediaSourceWithAds, ItemMetadata.DEFAULT, adsLoaderProvider);
                ((PlayerBase) this.activity.getExoPlayer()).setItem(newMediaSource);
                ((PlayerEngine) this.activity.getExoPlayer()).prepare();
                ((PlayerBase) this.activity.getExoPlayer()).play();
                return;
            }
            case 1: {
                int i2 = RadioActivity.REQUEST_CODE;
                ClipSettingsBuilder httpDataSourceFactory2 = new ClipSettingsBuilder();
                ItemSettingsBuilder mediaItem2 = new ItemSettingsBuilder();
                List streamKeys2 = Collections.EMPTY_LIST;
                FixedList subtitles2 = FixedList.EMPTY;
                LiveSettingsBuilder defaultMediaSourceFactory2 = new LiveSettingsBuilder();
                RequestInfo adsLoaderProvider2 = RequestInfo.DEFAULT;
                Uri uri2 = Uri.parse("https://air.pc.cdn.bitgravity.com/air/live/pbaudio176/chunklist.m3u8");
                SourceConfig localConfig2 = uri2 != null ? new SourceConfig(uri2, null, null, streamKeys2, subtitles2, -9223372036854775807L) : null;
                LiveSettings mediaSourceWithAds2 = new LiveSettings(defaultMediaSourceFactory2);
                // The same player instance is reused across clicks; each click sets a new item,
                // then prepares and plays it.
                PlayableItem newMediaSource2 = new PlayableItem("", new ClipSettings(httpDataSourceFactory2), localConfig2, mediaSourceWithAds2, ItemMetadata.DEFAULT, adsLoaderProvider2);
                ((PlayerBase) this.activity.getExoPlayer()).setItem(newMediaSource2);
                ((PlayerEngine) this.activity.getExoPlayer()).prepare();
                ((PlayerBase) this.activity.getExoPlayer()).play();
                return;
            }
            default: {
                int i3 = RadioActivity.REQUEST_CODE;
                ClipSettingsBuilder httpDataSourceFactory3 = new ClipSettingsBuilder();
                ItemSettingsBuilder mediaItem3 = new ItemSettingsBuilder();
                List streamKeys3 = Collections.EMPTY_LIST;
                FixedList subtitles3 = FixedList.EMPTY;
                LiveSettingsBuilder defaultMediaSourceFactory3 = new LiveSettingsBuilder();
                RequestInfo adsLoaderProvider3 = RequestInfo.DEFAULT;
                // Unlike the other two stations, this one points at playlist.m3u8 rather than
                // chunklist.m3u8.
                Uri uri3 = Uri.parse("https://air.pc.cdn.bitgravity.com/air/live/pbaudio001/playlist.m3u8");
                SourceConfig localConfig3 = uri3 != null ? new SourceConfig(uri3, null, null, streamKeys3, subtitles3, -9223372036854775807L) : null;
                LiveSettings mediaSourceWithAds3 = new LiveSettings(defaultMediaSourceFactory3);
                // Only this station adds a PlayerListener, and it is added after play() on every
                // click, not once.
                PlayableItem newMediaSource3 = new PlayableItem("", new ClipSettings(httpDataSourceFactory3), localConfig3, mediaSourceWithAds3, ItemMetadata.DEFAULT, adsLoaderProvider3);
                ((PlayerBase) this.activity.getExoPlayer()).setItem(newMediaSource3);
                ((PlayerEngine) this.activity.getExoPlayer()).prepare();
                ((PlayerBase) this.activity.getExoPlayer()).play();
                ((PlayerEngine) this.activity.getExoPlayer()).listeners.add(new PlayerListener(this.activity, 1));
                return;
            }

        }
        
    }
}
