/*
 * Opens one of three web pages of BillPaymentsActivity when a view is clicked, the page chosen by
 * a kind fixed at construction. Each page opens through an ACTION_VIEW intent for the parsed URL.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import in.co.selraro.tfiber.BillPaymentsActivity;

public final class BillPaymentsLinkListener implements View.OnClickListener {
    public final BillPaymentsActivity activity;
    public final int kind;

    public BillPaymentsLinkListener(BillPaymentsActivity billPaymentsActivity, int kind) {
        this.kind = kind;
        this.activity = billPaymentsActivity;
    }

    @Override
    public final void onClick(View view) {
        // kind 0 opens electricityBillUrl and 1 opens meesevaUrl; every other value, negatives
        // included, opens tgnpdclUrl. The field is read on each click, so a change on the activity
        // applies to the next tap. startActivity throws ActivityNotFoundException if no app
        // handles the link, and nothing here catches it.
        switch (this.kind) {
            case 0: {
                BillPaymentsActivity billPaymentsActivity = this.activity;
                billPaymentsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(billPaymentsActivity.electricityBillUrl)));
                return;
            }
            case 1: {
                BillPaymentsActivity billPaymentsActivity = this.activity;
                billPaymentsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(billPaymentsActivity.meesevaUrl)));
                return;
            }
            default: {
                BillPaymentsActivity billPaymentsActivity = this.activity;
                billPaymentsActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(billPaymentsActivity.tgnpdclUrl)));
                return;
            }
        }
    }
}
