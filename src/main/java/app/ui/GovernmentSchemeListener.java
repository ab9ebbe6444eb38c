/*
 * Starts one of six scheme screens from GovernmentActivity when a view is clicked, with a kind
 * fixed at construction choosing which. Each case builds an explicit Intent that names the target
 * class and uses the activity as context.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import in.co.selraro.tfiber.CheyuthaSchemeActivity;
import in.co.selraro.tfiber.GovernmentActivity;
import in.co.selraro.tfiber.GruhajyothiSchemeActivity;
import in.co.selraro.tfiber.IndirammaIndluSchemeActivity;
import in.co.selraro.tfiber.MahalakshmiSchemeActivity;
import in.co.selraro.tfiber.RaithuBharosaSchemeActivity;
import in.co.selraro.tfiber.YuvaVikasamSchemeActivity;

public final class GovernmentSchemeListener implements View.OnClickListener {
    public final GovernmentActivity activity;
    public final int kind;

    public GovernmentSchemeListener(GovernmentActivity governmentActivity, int kind) {
        this.kind = kind;
        this.activity = governmentActivity;
    }

    @Override
    public final void onClick(View view) {
        // Mapping: 0 Gruhajyothi, 1 Mahalakshmi, 2 RaithuBharosa, 3 YuvaVikasam, 4 Cheyutha, and
        // any other value, such as 5 or -1, IndirammaIndlu. A new scheme needs a new case placed
        // before default, since default takes every unmatched kind.
        switch (this.kind) {
            case 0: {
                GovernmentActivity governmentActivity = this.activity;
                governmentActivity.startActivity(new Intent(governmentActivity, GruhajyothiSchemeActivity.class));
                return;
            }
            case 1: {
                GovernmentActivity governmentActivity = this.activity;
                governmentActivity.startActivity(new Intent(governmentActivity, MahalakshmiSchemeActivity.class));
                return;
            }
            case 2: {
                GovernmentActivity governmentActivity = this.activity;
                governmentActivity.startActivity(new Intent(governmentActivity, RaithuBharosaSchemeActivity.class));
                return;
            }
            case 3: {
                GovernmentActivity governmentActivity = this.activity;
                governmentActivity.startActivity(new Intent(governmentActivity, YuvaVikasamSchemeActivity.class));
                return;
            }
            case 4: {
                GovernmentActivity governmentActivity = this.activity;
                governmentActivity.startActivity(new Intent(governmentActivity, CheyuthaSchemeActivity.class));
                return;
            }
            default: {
                GovernmentActivity governmentActivity = this.activity;
                governmentActivity.startActivity(new Intent(governmentActivity, IndirammaIndluSchemeActivity.class));
                return;
            }
        }
    }
}
