/*
 * Test helpers shared by the screen tests. open builds the main screen, clicks a tile, checks
 * which screen the tile started, and builds that screen from the same intent. started and
 * assertRowsView read the intents that clicks produce. install registers a fake activity with an
 * intent filter in the shadow package manager, and until polls a condition while idling the main
 * looper.
 */
package in.co.selraro.tfiber;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowPackageManager;

/** Opens a screen as the app does: a click on its main-screen tile. */
final class MainTiles {
    static <T extends Activity> ActivityController<T> open(Class<T> screen, int tileId) {
        // Reset first, so the main screen built here doesn't fetch a config that an earlier test
        // pointed at.
        System.setProperty("tfiber.config.url", "http://127.0.0.1:9/none");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(tileId).performClick();
        Intent started = started(main);
        // Fails at once if the tile starts a different screen than the caller asked for.
        assertEquals(screen.getName(), started.getComponent().getClassName());
        // setup drives create, start and resume; the controller is returned so callers can run
        // later lifecycle steps.
        return Robolectric.buildActivity(screen, started).setup();
    }

    static Intent started(Activity screen) {
        // Each call takes one intent off the activity's queue, so calling it twice for one click
        // gives null the second time.
        return shadowOf(screen).getNextStartedActivity();
    }

    static void assertRowsView(Activity screen, int[] rows, String... urls) {
        for (int i = 0; i < rows.length; i++) {
            // rows[i] must open urls[i] as an ACTION_VIEW intent; urls must have at least as many
            // entries as rows.
            screen.findViewById(rows[i]).performClick();
            Intent started = started(screen);
            assertEquals(Intent.ACTION_VIEW, started.getAction());
            assertEquals(urls[i], started.getDataString());
        }
    }

    /** Adds packageName's activity .Main, handling action in category (for links of scheme, when given). */
    static ActivityInfo install(String packageName, String action, String category, String scheme) {
        ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        IntentFilter filter = new IntentFilter(action);
        filter.addCategory(category);
        if (scheme != null) {
            filter.addDataScheme(scheme);
        }
        // IfNotPresent keeps an existing ActivityInfo for the component, while another filter is
        // still added on every call.
        ActivityInfo info = pm.addActivityIfNotPresent(main);
        pm.addIntentFilterForActivity(main, filter);
        return info;
    }

    /** Idles the main looper until done holds, for at most 20 s. */
    static void until(BooleanSupplier done) throws InterruptedException {
        // A wall-clock deadline is used because idleFor only advances the looper's simulated
        // clock. The 10 ms real sleep gives background threads time to deliver their results.
        long deadline = System.currentTimeMillis() + 20_000;
        while (!done.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < deadline);
            Thread.sleep(10);
            shadowOf(getMainLooper()).idleFor(Duration.ofMillis(10));
        }
    }
}
