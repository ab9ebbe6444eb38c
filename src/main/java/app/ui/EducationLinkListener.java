/*
 * Handles the education screen's clicks, with a kind fixed at construction choosing one of six
 * actions. Two start TsatActivity, two open web pages held by EducationActivity, and two hand
 * fixed video ids to the activity's openYoutubeVideo.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import in.co.selraro.tfiber.EducationActivity;
import in.co.selraro.tfiber.TsatActivity;

public final class EducationLinkListener implements View.OnClickListener {
    public final EducationActivity activity;
    public final int kind;

    public EducationLinkListener(EducationActivity educationActivity, int kind) {
        this.kind = kind;
        this.activity = educationActivity;
    }

    @Override
    public final void onClick(View view) {
        // kinds 0 and 1 start the same TsatActivity and differ only in the string put under the
        // extra key tsat.
        switch (this.kind) {
            case 0: {
                EducationActivity educationActivity = this.activity;
                Intent intent = new Intent(educationActivity, TsatActivity.class);
                intent.putExtra("tsat", "VIDYA");
                educationActivity.startActivity(intent);
                return;
            }
            case 1: {
                EducationActivity educationActivity = this.activity;
                Intent intent = new Intent(educationActivity, TsatActivity.class);
                intent.putExtra("tsat", "NIPUNA");
                educationActivity.startActivity(intent);
                return;
            }
            case 2: {
                EducationActivity educationActivity = this.activity;
                // The URL is parsed from the field at click time; if no app handles it,
                // startActivity throws ActivityNotFoundException.
                educationActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(educationActivity.ndlUrl)));
                return;
            }
            case 3: {
                EducationActivity educationActivity = this.activity;
                educationActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(educationActivity.scertUrl)));
                return;
            }
            case 4: {
                // How the id is opened is up to EducationActivity.openYoutubeVideo; this listener
                // only passes the string.
                this.activity.openYoutubeVideo("jXcM2Ou07WQ");
                return;
            }
            default: {
                // Every kind other than 0 to 4, negatives included, lands here.
                this.activity.openYoutubeVideo("U9nFsPTwaAY");
                return;
            }
        }
    }
}
