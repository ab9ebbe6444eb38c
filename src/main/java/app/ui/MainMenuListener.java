/*
 * Handles the entries of MainActivity's main menu with one listener class; each instance keeps a
 * kind fixed at construction, and onClick switches on it. An entry either launches an external
 * package through MainActivity.launchPackage, starts one of the app's own screens with an explicit
 * Intent, opens a system intent, or acts on MainActivity directly, as the toast and the live
 * stream do.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import in.co.selraro.tfiber.AppsActivity;
import in.co.selraro.tfiber.BillPaymentsActivity;
import in.co.selraro.tfiber.EcommerceActivity;
import in.co.selraro.tfiber.EducationActivity;
import in.co.selraro.tfiber.InfoActivity;
import in.co.selraro.tfiber.MainActivity;
import in.co.selraro.tfiber.MyComputerActivity;
import in.co.selraro.tfiber.RadioActivity;
import in.co.selraro.tfiber.SurveyActivity;

/**
 * kind picks the menu action. 0 is youtubeTvPackage. 1 is ottplay. 2 and 9 are securetvPackage. 3
 * MyComputer, 4 system settings, 5 Survey, 6 Info, 7 Apps, 8 a toast only, 10 Education, 11
 * BillPayments, 12 Radio, 13 the live stream, 14 the notifications panel. Any other value opens
 * Ecommerce.
 */
public final class MainMenuListener implements View.OnClickListener {
    public final MainActivity activity;
    public final int kind;

    public MainMenuListener(MainActivity mainActivity, int kind) {
        this.kind = kind;
        this.activity = mainActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // The package name is read from the activity at click time; what happens when it
                // is not installed is decided by launchPackage.
                this.activity.launchPackage(this.activity.youtubeTvPackage);
                return;
            case 1: {
                MainActivity mainActivity = this.activity;
                String packageName = mainActivity.ottplayPackage;
                Intent launchIntentForPackage = mainActivity.getPackageManager().getLaunchIntentForPackage(packageName);
                // Both intents are looked up before either is used, so the TV launcher query runs
                // even when the regular one succeeds. Each lookup returns null when the package
                // has no such entry.
                Intent leanbackLaunchIntentForPackage = mainActivity.getPackageManager().getLeanbackLaunchIntentForPackage(packageName);
                // Prefer the regular launcher, then the TV launcher, otherwise open the web page
                if (launchIntentForPackage != null) {
                    mainActivity.startActivity(launchIntentForPackage);
                    return;
                }
                if (leanbackLaunchIntentForPackage != null) {
                    mainActivity.startActivity(leanbackLaunchIntentForPackage);
                    return;
                } else {
                    mainActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(mainActivity.ottplayUrl)));
                    return;
                }
            }
            case 2:
                // Kind 9 makes this same call, so two menu entries open the same package.
                this.activity.launchPackage(this.activity.securetvPackage);
                return;
            case 3: {
                this.activity.startActivity(new Intent(this.activity, MyComputerActivity.class));
                return;
            }
            case 4: {
                // This action string is the platform's Settings.ACTION_SETTINGS.
                this.activity.startActivity(new Intent("android.settings.SETTINGS"));
                return;
            }
            case 5: {
                this.activity.startActivity(new Intent(this.activity, SurveyActivity.class));
                return;
            }
            case 6: {
                this.activity.startActivity(new Intent(this.activity, InfoActivity.class));
                return;
            }
            case 7: {
                this.activity.startActivity(new Intent(this.activity, AppsActivity.class));
                return;
            }
            case 8: {
                // This entry starts no activity.
                Toast.makeText(this.activity, "Government Schemes: Coming Soon", Toast.LENGTH_SHORT).show();
                return;
            }
            case 9:
                this.activity.launchPackage(this.activity.securetvPackage);
                return;
            case 10: {
                this.activity.startActivity(new Intent(this.activity, EducationActivity.class));
                return;
            }
            case 11: {
                this.activity.startActivity(new Intent(this.activity, BillPaymentsActivity.class));
                return;
            }
            case 12: {
                this.activity.startActivity(new Intent(this.activity, RadioActivity.class));
                return;
            }
            case 13:
                // Starts no activity; liveStreamUrl is handed to playVideo on this screen.
                this.activity.playVideo(this.activity.liveStreamUrl);
                return;
            case 14: {
                try {
                    // This action may not exist on every device, so its failure is caught and
                    // logged. It is the only case here with a catch: a failed startActivity in any
                    // other case throws out of onClick.
                    this.activity.startActivity(new Intent("com.android.tv.NOTIFICATIONS_PANEL"));
                    return;
                } catch (ActivityNotFoundException e) {
                    Log.e("MainActivity", "Could not open notifications panel.", e);
                    return;
                }
            }
            default: {
                // Kind 15 and up, and negative kinds, all reach this case.
                this.activity.startActivity(new Intent(this.activity, EcommerceActivity.class));
                return;
            }
        }
    }
}
