/*
 * Runs the three update components directly: TestListenableWorkerBuilder builds each worker with
 * chosen input data and run-attempt count, and doWork runs it on the calling thread. The receiver
 * gets hand-built intents. A LocalServer answers fixed paths: a three-byte APK, an HTTP 500, and
 * two version bodies. Results are read back through Robolectric shadows of PackageInstaller,
 * AlarmManager, started activities, DownloadManager and the log.
 */
package in.co.selraro.tfiber;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInstaller;

import androidx.work.Data;
import androidx.work.ListenableWorker.Result;
import androidx.work.testing.TestListenableWorkerBuilder;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDownloadManager;
import org.robolectric.shadows.ShadowLog;

/** UpdateInstallWorker, InstallResultReceiver and UpdateCheckerWorker. */
@RunWith(RobolectricTestRunner.class)
public class UpdateWorkersTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private LocalServer server;

    @Before
    public void serve() throws Exception {
        server = new LocalServer().answer("/a.apk", 200, new byte[] {1, 2, 3}).answer("/gone.apk", 500, "")
                .answer("/same", 200, "{\"version\":\"1.0\"}").answer("/newer", 200, "{\"version\":\"1.1\"}");
    }

    @After
    public void stop() {
        server.close();
        // Resetting the property keeps a later test in the same JVM from reaching the closed
        // server.
        System.setProperty("tfiber.update.check.url", "http://127.0.0.1:9/none");
    }

    /**
     * A null apkPath leaves apk_url out of the input entirely. attempt sets the run-attempt count
     * the worker sees when it chooses between retry and failure.
     */
    private Result install(String apkPath, int attempt) {
        Data.Builder input = new Data.Builder().putString("version", "1.1");
        if (apkPath != null) input.putString("apk_url", server.url(apkPath));
        return TestListenableWorkerBuilder.from(ctx, UpdateInstallWorker.class)
                .setInputData(input.build()).setRunAttemptCount(attempt).build().doWork();
    }

    @Test
    public void installWorkerCommitsTheDownloadedApkAndSchedulesTheReopen() {
        assertEquals(Result.success(), install("/a.apk", 0));
        // Robolectric's installer starts empty in each test, so the first session is the one this
        // worker created.
        PackageInstaller.SessionInfo session = ctx.getPackageManager().getPackageInstaller().getAllSessions().get(0);
        assertEquals(ctx.getPackageName(), session.getAppPackageName());
        AlarmManager alarms = (AlarmManager) ctx.getSystemService(Context.ALARM_SERVICE);
        // The inner shadowOf gives the next alarm's PendingIntent, and the outer one reads the
        // Intent saved in it, which names the activity to reopen.
        Intent reopen = shadowOf(shadowOf(alarms).getNextScheduledAlarm().operation).getSavedIntent();
        assertEquals(MainActivity.class.getName(), reopen.getComponent().getClassName());
    }

    @Test
    public void installWorkerFailsWithoutUrlAndRetriesAServerErrorTwice() {
        // A missing URL fails at once. HTTP 500 gives retry on attempt 1 but failure on attempt 2.
        assertEquals(Result.failure(), install(null, 0));
        assertEquals(Result.retry(), install("/gone.apk", 1));
        assertEquals(Result.failure(), install("/gone.apk", 2));
    }

    @Test
    public void installResultConfirmsPendingUserActionAndOnlyLogsOtherStatuses() {
        Intent confirm = new Intent(PackageInstaller.ACTION_SESSION_DETAILS);
        // Status -1 is PackageInstaller.STATUS_PENDING_USER_ACTION, so the receiver must start the
        // confirmation intent it carries.
        new InstallResultReceiver().onReceive(ctx, new Intent().putExtra(PackageInstaller.EXTRA_STATUS, -1)
                .putExtra(Intent.EXTRA_INTENT, confirm));
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PackageInstaller.ACTION_SESSION_DETAILS, started.getAction());
        // The mask tests only the NEW_TASK bit, which a start from a non-activity context needs.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK);

        // Status 1 is PackageInstaller.STATUS_FAILURE, which is only logged, with the status and
        // message in the text checked below.
        new InstallResultReceiver().onReceive(ctx, new Intent().putExtra(PackageInstaller.EXTRA_STATUS, 1)
                .putExtra(PackageInstaller.EXTRA_STATUS_MESSAGE, "no space"));
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
        assertEquals("Update install failed (status 1): no space",
                ShadowLog.getLogsForTag("InstallResultReceiver").get(0).msg);
    }

    private Result check(String url) {
        // The property is set before the worker is built, and doWork reads it on each call.
        System.setProperty("tfiber.update.check.url", url);
        return TestListenableWorkerBuilder.from(ctx, UpdateCheckerWorker.class).build().doWork();
    }

    @Test
    public void checkerWorkerDownloadsOnlyANewerVersionAndRetriesWhenUnreachable() {
        ShadowDownloadManager downloads = shadowOf((DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE));
        assertEquals(Result.success(), check(server.url("/same")));
        // A version equal to the one the test expects as installed enqueues no download.
        assertEquals(0, downloads.getRequestCount());
        assertEquals(Result.success(), check(server.url("/newer")));
        assertEquals(1, downloads.getRequestCount());
        // The /newer body holds only a version, so the download URI is fixed and does not come
        // from the check response.
        assertEquals("https://updates.example/update/tfiber.apk", shadowOf(downloads.getRequest(0)).getUri().toString());
        // An unreachable check server gives retry, not failure.
        assertEquals(Result.retry(), check("http://127.0.0.1:9/none"));
    }
}
