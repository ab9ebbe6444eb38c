package in.co.selraro.tfiber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.content.Intent;

import androidx.media3.ui.PlayerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The main screen as the launcher starts it.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Before
    public void pointConfigAtNothing() {
        System.setProperty("tfiber.config.url", "http://127.0.0.1:9/none");
    }

    @Test
    public void opensFromLauncherIntentWithItsViews() {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        // onCreate looks up every view it wires and throws on a missing one.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        assertSame(activity.player, ((PlayerView) activity.findViewById(2131427650)).getPlayer());
        assertNotEquals(0, activity.getWindow().getAttributes().flags & 128);
    }
}
