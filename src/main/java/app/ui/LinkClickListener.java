/*
 * Click handler whose fixed action code picks what to open through the activity it holds. Code 0
 * launches the app named by the activity's vdiPackage. It tries the normal launch intent, then the
 * TV (leanback) launch intent, then the store listing. Codes 1 to 4, and every other value, each
 * open one URL field of the activity in a view intent.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import in.co.selraro.tfiber.MyComputerActivity;

public final class LinkClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. It is set once at construction, so one instance always opens
     * the same target.
     */
    public final int action;
    public final MyComputerActivity activity;

    public LinkClickListener(MyComputerActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        switch (this.action) {
            case 0: {
                // Both intents are looked up before either is used. The normal launch intent wins
                // when both exist, and each is null when the package has no matching entry point.
                Intent launchIntent = this.activity.getPackageManager().getLaunchIntentForPackage(this.activity.vdiPackage);
                Intent leanbackIntent = this.activity.getPackageManager().getLeanbackLaunchIntentForPackage(this.activity.vdiPackage);
                if (launchIntent != null) {
                    this.activity.startActivity(launchIntent);
                    return;
                } else if (leanbackIntent != null) {
                    this.activity.startActivity(leanbackIntent);
                    return;
                } else {
                    // Reached only when neither launch intent exists, so the user is sent to the
                    // package's store listing instead.
                    try {
                        Intent marketIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + this.activity.vdiPackage));
                        this.activity.startActivity(marketIntent);
                        return;
                    } catch (ActivityNotFoundException error) {
                        Intent playIntent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + this.activity.vdiPackage));
                        this.activity.startActivity(playIntent);
                        return;
                    }
                }
            }
            case 1: {
                MyComputerActivity act = this.activity;
                act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(act.walletUrl)));
                return;
            }
            case 2: {
                MyComputerActivity act = this.activity;
                act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(act.docsUrl)));
                return;
            }
            case 3: {
                MyComputerActivity act = this.activity;
                act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(act.gmailUrl)));
                return;
            }
            case 4: {
                MyComputerActivity act = this.activity;
                act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(act.spreadsheetsUrl)));
                return;
            }
            // Any code other than 0 to 4, including negative ones, lands here.
            default: {
                MyComputerActivity act = this.activity;
                act.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(act.epaperUrl)));
                return;
            }

        }
        
    }
}
