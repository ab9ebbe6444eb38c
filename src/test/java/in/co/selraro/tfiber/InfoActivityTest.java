/*
 * Robolectric test of the info screen. It opens the screen once through its tile only to obtain
 * its intent. For each of three server answers, it then builds a fresh InfoActivity with that
 * intent after pointing the config system property at the matching path. It waits for the update
 * text to leave its checking state, then compares it along with the device fields.
 */
package in.co.selraro.tfiber;

import static org.junit.Assert.*;

import android.content.Intent;
import android.os.Build;
import android.widget.TextView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class InfoActivityTest {
    @After
    public void pointConfigAtNothing() {
        // Restores the config URL after the test so later tests don't fetch from this test's
        // closed server.
        System.setProperty("tfiber.config.url", "http://127.0.0.1:9/none");
    }

    @Test
    public void showsTheDeviceAndTheUpdateCheckResult() throws Exception {
        Intent intent = MainTiles.open(InfoActivity.class, 2131427741).get().getIntent();
        // %s takes the version the server reports. The expected texts hold only while the
        // installed version is not older than 1.0 and is older than 1.0.1.
        String config = "{\"channel_type\":\"hls\",\"channel_url\":\"\",\"banners\":[],\"videoon\":false,\"video_urls\":[],"
                + "\"app_version\":\"%s\",\"app_apk_url\":\"\",\"app_update_notes\":\"\"}";
        // Three paths cover a newer version, the same version, and a 500 error.
        try (LocalServer server = new LocalServer().answer("/newer", 200, String.format(config, "1.0.1"))
                .answer("/same", 200, String.format(config, "1.0")).answer("/fails", 500, "")) {
            for (String[] check : new String[][] {{"/newer", "Update available."},
                    {"/same", "You are running the latest version."}, {"/fails", "Could not check for updates."}}) {
                System.setProperty("tfiber.config.url", server.url(check[0]));
                InfoActivity info = Robolectric.buildActivity(InfoActivity.class, intent).setup().get();
                // The result isn't ready right after setup, so the looper is idled until the
                // "Checking" text is replaced.
                MainTiles.until(() -> !text(info, R.id.updatenotify).startsWith("Checking"));
                assertEquals(check[1], text(info, R.id.updatenotify));
                assertEquals("Model: " + Build.MODEL, text(info, R.id.tv_model));
                assertEquals("Android Version: " + Build.VERSION.RELEASE, text(info, R.id.tv_android_version));
                assertEquals("Manufacturer: " + Build.MANUFACTURER, text(info, R.id.tv_manufacturer));
                // The UUID isn't fixed, so only its form is checked: the prefix followed by one
                // run of non-space characters.
                assertTrue(text(info, R.id.tv_uuid).matches("UUID: \\S+"));
            }
        }
    }

    private static String text(InfoActivity info, int id) {
        return ((TextView) info.findViewById(id)).getText().toString();
    }
}
