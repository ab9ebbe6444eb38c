/*
 * Click handler for a scheme screen's button. The code given at construction decides which scheme
 * activity class the stored activity is cast to. That class's URL field is read when the click
 * happens, and a view intent for that URL is started from the same activity. Because every branch
 * casts, the code must match the activity's real class.
 */
package actions;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import in.co.selraro.tfiber.IndirammaIndluSchemeActivity;
import in.co.selraro.tfiber.MahalakshmiSchemeActivity;
import in.co.selraro.tfiber.RaithuBharosaSchemeActivity;

/**
 * Opens the scheme page of the screen whose button was clicked: code 4 IndirammaIndlu, 5
 * Mahalakshmi, and any other value RaithuBharosa.
 */
public final class ActivityClickListener implements View.OnClickListener {
    public final int code;
    public final Activity activity;

    public ActivityClickListener(int code, Activity activity) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        String url;
        switch (this.code) {
            case 4:
                // The field is read on each click rather than copied at construction, so its
                // current value is the one opened.
                url = ((IndirammaIndluSchemeActivity) this.activity).indirammaUrl;
                break;
            case 5:
                url = ((MahalakshmiSchemeActivity) this.activity).schemeUrl;
                break;
            default:
                url = ((RaithuBharosaSchemeActivity) this.activity).schemeUrl;
                break;
        }
        // ACTION_VIEW leaves the choice of handler to the system, based on the URI's scheme.
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
    }
}
