/*
 * Each test serves a generated config from a LocalServer, points tfiber.config.url at it and opens
 * MainActivity or InfoActivity. It waits until the screen has used that config, then looks at the
 * update dialog it showed. The expectations are that app_version 1.1 shows the dialog while 1.0
 * and 0.9 do not. The main screen also honours a stored skip_version, while the info screen does
 * not. Other tests click the update button and run the queued install work on a synchronous
 * WorkManager, and check how dismissing stores or clears the skip.
 */
package in.co.selraro.tfiber;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.SynchronousExecutor;
import androidx.work.testing.WorkManagerTestInitHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

/** The update dialog as the main and info screens show it after fetching the config. */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    /**
     * The file name and the skip_version key must match the ones the app uses. Robolectric gives
     * each test a fresh application, so stored skips don't carry over between tests.
     */
    private final SharedPreferences prefs = ctx.getSharedPreferences("tfiber_update_prefs", 0);
    private LocalServer server;
    /**
     * The counter gives every open its own path (/config1, /config2, ...) and its own URL, instead
     * of replacing one path's answer.
     */
    private int configs;

    @Before
    public void serve() throws Exception {
        // The three-byte /a.apk is the file whose URL goes into app_apk_url.
        server = new LocalServer().answer("/a.apk", 200, new byte[] {1, 2, 3});
    }

    @After
    public void stop() {
        server.close();
        // System properties outlive the test, so the URL is reset to an address the tests treat as
        // unreachable rather than left at the closed server.
        System.setProperty("tfiber.config.url", "http://127.0.0.1:9/none");
    }

    /** Opens the screen on a config with this app_version; returns the dialog it showed, or null. */
    private Dialog open(Class<? extends Activity> screen, String version) throws Exception {
        // Without the reset, getLatestDialog would return the previous open's dialog when this
        // open shows none.
        ShadowDialog.reset();
        String path = "/config" + ++configs;
        // The banners list is not empty, so MainActivity's banner adapter fills, and that is what
        // the wait below checks for.
        server.answer(path, 200, "{\"channel_type\":\"hls\",\"channel_url\":\"http://127.0.0.1:9/live\","
                + "\"banners\":[\"http://127.0.0.1:9/b.png\"],\"videoon\":false,\"video_urls\":[],\"app_version\":\""
                + version + "\",\"app_apk_url\":\"" + server.url("/a.apk") + "\",\"app_update_notes\":\"Faster tiles\"}");
        System.setProperty("tfiber.config.url", server.url(path));
        Activity a = Robolectric.buildActivity(screen).setup().get();
        // A filled banner adapter on the main screen, or update text that has moved past "Checking
        // for updates..." on the info screen, marks the config as handled, so any dialog has been
        // shown by then.
        MainTiles.until(() -> a instanceof MainActivity ? ((MainActivity) a).bannerAdapter.getItemCount() > 0
                : !"Checking for updates...".contentEquals(((InfoActivity) a).updateNotifyView.getText()));
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void mainScreenShowsOnlyANewerUnskippedVersion() throws Exception {
        Dialog dialog = open(MainActivity.class, "1.1");
        assertTrue(dialog.isShowing());
        assertEquals("Faster tiles", ((TextView) dialog.findViewById(R.id.update_notes)).getText().toString());
        assertNull(open(MainActivity.class, "1.0"));
        assertNull(open(MainActivity.class, "0.9"));
        // commit writes synchronously, so the next open already reads the skip.
        prefs.edit().putString("skip_version", "1.1").commit();
        assertNull(open(MainActivity.class, "1.1"));
    }

    @Test
    public void infoScreenShowsANewerVersionEvenWhenSkipped() throws Exception {
        // The skip is stored first, so this dialog shows even though 1.1 is skipped.
        prefs.edit().putString("skip_version", "1.1").commit();
        Dialog dialog = open(InfoActivity.class, "1.1");
        assertTrue(dialog.isShowing());
        assertEquals("Faster tiles", ((TextView) dialog.findViewById(R.id.update_notes)).getText().toString());
        assertNull(open(InfoActivity.class, "1.0"));
        assertNull(open(InfoActivity.class, "0.9"));
    }

    @Test
    public void updateButtonQueuesTheInstallWithUrlAndVersion() throws Exception {
        // This must come before open so the click enqueues into the test WorkManager. The
        // synchronous executor runs work on the calling thread.
        WorkManagerTestInitHelper.initializeTestWorkManager(ctx,
                new Configuration.Builder().setExecutor(new SynchronousExecutor()).build());
        Dialog dialog = open(MainActivity.class, "1.1");
        dialog.findViewById(R.id.update_button).performClick();
        assertFalse(dialog.isShowing());
        assertEquals("Downloading update...", ShadowToast.getTextOfLatestToast());

        // get(0) takes the first work under the unique name the click enqueued.
        WorkInfo work = WorkManager.getInstance(ctx).getWorkInfosForUniqueWork("tfiber_update_install").get().get(0);
        // Marking the constraints as met releases the held work, which runs at once on the
        // synchronous executor, so the next line already sees SUCCEEDED.
        WorkManagerTestInitHelper.getTestDriver(ctx).setAllConstraintsMet(work.getId());
        assertEquals(WorkInfo.State.SUCCEEDED, WorkManager.getInstance(ctx).getWorkInfoById(work.getId()).get().getState());
        assertTrue(ShadowLog.getLogsForTag("UpdateInstallWorker").stream()
                .anyMatch(log -> log.msg.equals("Install session committed for 1.1")));
    }

    @Test
    public void dismissingSavesTheSkipWhenCheckedAndClearsItWhenNot() throws Exception {
        // The click below ticks the skip box, and the back press then cancels the dialog with the
        // box checked.
        Dialog dialog = open(InfoActivity.class, "1.1");
        ((CheckBox) dialog.findViewById(R.id.skip_checkbox)).performClick();
        dialog.onBackPressed();
        // Dialog dismiss callbacks are posted to the main looper, so the skip is only saved after
        // idle runs them.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("1.1", prefs.getString("skip_version", null));

        // This fresh dialog has its box unchecked, so dismissing it must remove the stored skip.
        open(InfoActivity.class, "1.1").onBackPressed();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(prefs.getString("skip_version", null));
    }
}
