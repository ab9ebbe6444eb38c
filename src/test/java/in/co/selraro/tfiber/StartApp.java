/*
 * Runs the app in Robolectric the way a launch from the home screen does. main starts StubServer
 * on stubs/www, points the two config system properties at it, runs the start test through
 * JUnitCore and exits with 0 on success or 1 on failure. The properties are set before runClasses
 * so they are in place when the activity starts. The test runs the launcher activity and lets the
 * main looper run for a fixed time. It then prints every visible text and writes a PNG of the
 * window.
 */
package in.co.selraro.tfiber;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.startup.InitializationProvider;

import java.io.FileOutputStream;
import java.nio.file.Path;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import stubs.StubServer;

/**
 * Starts the app as a user does, with stubs/ for its servers (README, "Start"). Not a test: surefire leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land-television-xhdpi")
public class StartApp {
    public static void main(String[] args) throws Exception {
        String base = StubServer.start(Path.of("stubs/www"));
        System.setProperty("tfiber.config.url", base + "/config.json");
        System.setProperty("tfiber.update.check.url", base + "/version.json");
        Result result = JUnitCore.runClasses(StartApp.class);
        result.getFailures().forEach(failure -> System.out.println(failure.getTrace()));
        // Each failure's stack trace has already been printed, so the exit code only says whether
        // the run passed.
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        // Running InitializationProvider first starts the androidx.startup initializers, as a real
        // process start would.
        Robolectric.setupContentProvider(InitializationProvider.class);
        Context context = RuntimeEnvironment.getApplication();
        // The launcher activity comes from the manifest's launch intent instead of a class named
        // here.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // The run time comes from the start.seconds system property and defaults to 8, so
        // -Dstart.seconds=3 gives 3000 ms.
        long end = System.currentTimeMillis() + 1000L * Integer.getInteger("start.seconds", 8);
        while (System.currentTimeMillis() < end) {
            // idleFor moves the paused main looper's clock 50 ms ahead and runs the tasks that
            // fall due. The real sleep gives background threads, such as network loads, wall-clock
            // time to post their results.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            Thread.sleep(50);
        }
        View root = activity.getWindow().getDecorView();
        System.out.println("Visible texts of " + launcher.getSimpleName() + ":");
        printTexts(root);
        // The qualifiers give 960x540 dp at xhdpi (2 px per dp), so a full-screen decor view makes
        // a 1920x1080 bitmap. NATIVE graphics mode is what makes draw produce real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/start.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/start.png");
    }

    private static void printTexts(View view) {
        // Buttons are TextViews too. isShown also needs every ancestor to be visible, and empty
        // texts are skipped.
        if (view instanceof TextView && view.isShown() && ((TextView) view).length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        // The instanceof check runs on each pass, so a leaf view never enters the loop.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            printTexts(((ViewGroup) view).getChildAt(i));
        }
    }
}
