/*
 * Opens one of three web links held by EcommerceActivity when a view is clicked, the link chosen
 * by a kind fixed at construction. Each link opens through an ACTION_VIEW intent for the parsed
 * URL.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import in.co.selraro.tfiber.EcommerceActivity;

public final class EcommerceLinkListener implements View.OnClickListener {
    public final EcommerceActivity activity;
    public final int kind;

    public EcommerceLinkListener(EcommerceActivity ecommerceActivity, int kind) {
        this.kind = kind;
        this.activity = ecommerceActivity;
    }

    @Override
    public final void onClick(View view) {
        // kind 0 and kind 1 each open their own URL field, and any other value, negatives
        // included, opens the third. The field is read at click time. An ACTION_VIEW intent that
        // no app handles makes startActivity throw ActivityNotFoundException, which is not caught
        // here.
        switch (this.kind) {
            case 0: {
                EcommerceActivity ecommerceActivity = this.activity;
                ecommerceActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(ecommerceActivity.amazonUrl)));
                return;
            }
            case 1: {
                EcommerceActivity ecommerceActivity = this.activity;
                ecommerceActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(ecommerceActivity.flipkartUrl)));
                return;
            }
            default: {
                EcommerceActivity ecommerceActivity = this.activity;
                ecommerceActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(ecommerceActivity.myntraUrl)));
                return;
            }
        }
    }
}
