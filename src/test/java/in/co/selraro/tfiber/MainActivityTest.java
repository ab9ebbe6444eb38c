/*
 * Robolectric tests of the main screen. The config it fetches decides the banner pager and the
 * player queue, and its tiles start other screens or system intents. start points the config
 * system property at a path on this test's LocalServer, builds the activity, and waits until the
 * player has items. queue reads the player's playlist back as URL strings, and click returns the
 * intent a tile started, or null if it started none.
 */
package in.co.selraro.tfiber;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.ui.PlayerView;

import com.google.gson.Gson;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/**
 * The main screen as the launcher starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * These are only ever compared as queue contents; the tests don't play them.
     */
    private static final List<String> VIDEOS = List.of("http://127.0.0.1:9/v1.mp4", "http://127.0.0.1:9/v2.mp4");
    private static final String CHANNEL = "http://127.0.0.1:9/live.m3u8";
    /**
     * JUnit creates a new instance for each test, so each test has its own server, which
     * stopServer closes.
     */
    private final LocalServer server = new LocalServer();

    public MainActivityTest() throws Exception {
    }

    @Before
    @After
    public void pointConfigAtNothing() {
        // Runs before and after every test, so no test inherits a config URL aimed at a server
        // another test has closed.
        System.setProperty("tfiber.config.url", "http://127.0.0.1:9/none");
    }

    @After
    public void stopServer() {
        server.close();
    }

    @Test
    public void opensFromLauncherIntentWithItsViews() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launch intent comes from the launcher entry, so this fails if MainActivity stops
        // being the launcher activity.
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // onCreate looks up every view it wires and throws on a missing one.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        // The player shown in the layout must be the activity's own player field, which the other
        // tests drive.
        assertSame(activity.player, ((PlayerView) activity.findViewById(2131427650)).getPlayer());
        assertNotEquals(0, activity.getWindow().getAttributes().flags & 128);
    }

    @Test
    public void clockShowsTheTimeAndRefreshesOnTimeTick() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView clock = activity.findViewById(2131427754);
        // The pattern is a two-digit day, a word, a four-digit year, two spaces, then hh:mm and a
        // suffix. The month and suffix are matched as any text.
        String time = "📅 \\d\\d .+ \\d{4}  \\d\\d:\\d\\d .+";
        assertTrue(clock.getText().toString(), clock.getText().toString().matches(time));

        // The clock is blanked so that a later match proves the tick rewrote it, not the first
        // draw.
        clock.setText("");
        activity.sendBroadcast(new Intent(Intent.ACTION_TIME_TICK));
        // Idling runs the broadcast delivery queued on the main looper.
        shadowOf(getMainLooper()).idle();
        assertTrue(clock.getText().toString().matches(time));
    }

    @Test
    public void configFillsPagerAndPlayerOrFallsBack() throws Exception {
        // Four paths: banners with videos on, videos off, a server error, and JSON cut off
        // mid-object.
        server.answer("/on", 200, config(true, "http://127.0.0.1:9/b.png")).answer("/off", 200, config(false, ""))
                .answer("/error", 500, "").answer("/bad", 200, "{\"banners\":");

        MainActivity activity = start("/on").get();
        // The count is two because config lists banner and banner + "2".
        assertEquals(2, activity.bannerPager.getAdapter().getItemCount());
        assertEquals(VIDEOS, queue(activity.player));
        assertEquals(Player.REPEAT_MODE_ALL, activity.player.getRepeatMode());
        assertTrue(activity.player.getPlayWhenReady());

        // With videoon false, only the channel URL is queued. The 500 error and the unparsable
        // body both fall back to fallbackVideoUrls.
        assertEquals(List.of(CHANNEL), queue(start("/off").get().player));
        assertEquals(activity.fallbackVideoUrls, queue(start("/error").get().player));
        assertEquals(activity.fallbackVideoUrls, queue(start("/bad").get().player));
    }

    @Test
    public void bannerImageFromTheServerShowsInThePager() throws Exception {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // The 7 by 5 image makes a bitmap width of 7 proof that the served image was loaded, not
        // some other drawable.
        ImageIO.write(new BufferedImage(7, 5, BufferedImage.TYPE_INT_RGB), "png", png);
        server.answer("/b.png", 200, png.toByteArray()).answer("/c", 200, config(true, server.url("/b.png")));

        MainActivity activity = start("/c").get();
        // The image arrives later than setup, so the check polls until the bitmap shows up.
        MainTiles.until(() -> {
            ImageView image = activity.bannerPager.findViewById(2131427443);
            return image != null && image.getDrawable() instanceof BitmapDrawable
                    && ((BitmapDrawable) image.getDrawable()).getBitmap().getWidth() == 7;
        });
    }

    @Test
    public void bannersAdvanceEveryFiveSecondsWhileResumed() throws Exception {
        server.answer("/c", 200, config(true, "http://127.0.0.1:9/b.png"));
        ActivityController<MainActivity> controller = start("/c");
        MainActivity activity = controller.get();
        // The later resume shows that resuming restarts the 5 s cycle, so doing it here gives the
        // first step a known start.
        controller.pause().resume();

        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Worked through with two banners: one cycle moves 0 to 1. While paused, nothing moves.
        // After resume, (1 + 1) % 2 wraps back to 0.
        assertEquals(1, activity.bannerPager.getCurrentItem());
        controller.pause();
        // Pausing also stops playback, and resuming starts it again.
        assertFalse(activity.player.getPlayWhenReady());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, activity.bannerPager.getCurrentItem());
        controller.resume();
        assertTrue(activity.player.getPlayWhenReady());
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(0, activity.bannerPager.getCurrentItem());
    }

    @Test
    public void playerFallsBackOnErrorAndStopsAfterDestroy() throws Exception {
        server.answer("/bad.mp4", 200, "not a video");
        // null leaves the config URL at the value set before the test, so the screen already has
        // its fallback queue before the test's own calls.
        ActivityController<MainActivity> controller = start(null);
        MainActivity activity = controller.get();
        ExoPlayer player = activity.player;

        // The body is not a video, so the player error leads the activity to replace the queue
        // with fallbackVideoUrls.
        activity.playVideo(server.url("/bad.mp4"));
        assertEquals(List.of(server.url("/bad.mp4")), queue(player));
        MainTiles.until(() -> queue(player).equals(activity.fallbackVideoUrls));

        // An empty playlist leaves the queue empty rather than keeping the previous items.
        activity.playPlaylist(Collections.emptyList());
        assertEquals(0, player.getMediaItemCount());

        controller.destroy();
        // After destroy the player is released, and a later playVideo must not queue anything.
        assertTrue(player.isReleased());
        activity.playVideo(activity.liveStreamUrl);
        assertEquals(0, player.getMediaItemCount());
    }

    @Test
    public void eachTileStartsItsAction() throws Exception {
        MainActivity activity = start(null).get();
        // screenTiles[i] must start screens[i]; the arrays are parallel by index.
        int[] screenTiles = {2131427883, 2131428062, 2131427741, 2131427427, 2131427587, 2131427453, 2131427971, 2131427583};
        Class<?>[] screens = {MyComputerActivity.class, SurveyActivity.class, InfoActivity.class, AppsActivity.class,
                EducationActivity.class, BillPaymentsActivity.class, RadioActivity.class, EcommerceActivity.class};
        for (int i = 0; i < screens.length; i++) {
            assertEquals(screens[i].getName(), click(activity, screenTiles[i]).getComponent().getClassName());
        }
        assertEquals("android.settings.SETTINGS", click(activity, 2131428017).getAction());
        // A touch on the word that an image tile carries reaches the tile's own listener.
        View word = ((ViewGroup) activity.findViewById(2131428017).getParent()).getChildAt(1);
        // Down then up, one pixel inside the word's top-left corner in window coordinates, make a
        // tap. Idling lets the resulting click run before the started intent is read.
        int[] at = new int[2];
        word.getLocationInWindow(at);
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            activity.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + 1, at[1] + 1, 0));
        }
        shadowOf(getMainLooper()).idle();
        assertEquals("android.settings.SETTINGS", shadowOf(activity).getNextStartedActivity().getAction());
        assertEquals("com.android.tv.NOTIFICATIONS_PANEL", click(activity, 2131427908).getAction());
        // This tile starts nothing and only shows a coming-soon toast.
        assertNull(click(activity, 2131427686));
        assertEquals("Government Schemes: Coming Soon", ShadowToast.getTextOfLatestToast());
        // This tile plays the live stream in place instead of starting an activity.
        assertNull(click(activity, 2131427759));
        assertEquals(List.of(activity.liveStreamUrl), queue(activity.player));

        // From here on, starting an intent that no activity handles throws ActivityNotFoundException.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With unhandled intents now throwing, the notifications tile must start nothing and let
        // no exception escape.
        assertNull(click(activity, 2131427908));
        MainTiles.install("browser", Intent.ACTION_VIEW, Intent.CATEGORY_DEFAULT, "https");
        // The link tile can start only once a handler for https is registered.
        assertEquals(activity.ottplayUrl, click(activity, 2131427930).getDataString());
        // At this point only https has a handler, and this tile opens the web store page for the
        // package.
        assertEquals("https://play.google.com/store/apps/details?id=" + activity.youtubeTvPackage,
                click(activity, 2131428170).getDataString());
        MainTiles.install("store", Intent.ACTION_VIEW, Intent.CATEGORY_DEFAULT, "market");
        // With a handler for market links, this tile opens the store listing through that scheme.
        assertEquals("market://details?id=" + activity.securetvPackage, click(activity, 2131428027).getDataString());
        // Once the package has a launcher activity, its tiles start it directly by its .Main class
        // instead of a store page.
        ActivityInfo tv = MainTiles.install(activity.securetvPackage, Intent.ACTION_MAIN, Intent.CATEGORY_LEANBACK_LAUNCHER, null);
        assertEquals(tv.name, click(activity, 2131427726).getComponent().getClassName());
        ActivityInfo youtube = MainTiles.install(activity.youtubeTvPackage, Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, null);
        assertEquals(youtube.name, click(activity, 2131428170).getComponent().getClassName());
    }

    private ActivityController<MainActivity> start(String configPath) throws Exception {
        if (configPath != null) {
            System.setProperty("tfiber.config.url", server.url(configPath));
        }
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Waiting for the queue to fill means callers see the screen after the config has been
        // handled, whatever its outcome.
        MainTiles.until(() -> controller.get().player.getMediaItemCount() > 0);
        return controller;
    }

    private static String config(boolean videoOn, String banner) {
        // Gson turns the map into config JSON; the banner list holds banner and banner + "2",
        // which gives two pages.
        return new Gson().toJson(Map.of("channel_type", "hls", "channel_url", CHANNEL, "banners", List.of(banner, banner + "2"),
                "videoon", videoOn, "video_urls", VIDEOS, "app_version", "1.0"));
    }

    private static List<String> queue(ExoPlayer player) {
        List<String> urls = new ArrayList<>();
        for (int i = 0; i < player.getMediaItemCount(); i++) {
            urls.add(player.getMediaItemAt(i).localConfiguration.uri.toString());
        }
        return urls;
    }

    private static Intent click(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        // getNextStartedActivity takes the intent off the queue, so null means this click started
        // nothing new.
        return shadowOf(activity).getNextStartedActivity();
    }
}
