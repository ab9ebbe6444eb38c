/*
 * Shows a screen of six tiles and gives each a LinkClickListener bound to this activity, with a
 * distinct code from 0 to 5. The listener decides what each code opens, so moving a code to
 * another tile changes that tile's action.
 */
package in.co.selraro.tfiber;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

import app.ui.LinkClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class MyComputerActivity extends ComponentActivity {
    /**
     * Holds one package name and five URLs.
     */
    public final String vdiPackage = "com.tfiber_vdi";
    public final String walletUrl = "https://twallet.telangana.gov.in/";
    public final String docsUrl = "https://docs.google.com/";
    public final String gmailUrl = "https://workspace.google.com/intl/en-US/gmail/";
    public final String spreadsheetsUrl = "https://docs.google.com/spreadsheets/u/0/";
    public final String epaperUrl = "https://www.epaperjournalistdiary.com/";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(2131623972);

        // Each lookup fails at startup if its id is missing from the layout inflated above.
        LinearLayout twallet = (LinearLayout) findViewById(2131427946);
        Intrinsics.checkNotNullParameter(twallet, "<set-?>");
        twallet.setOnClickListener(new LinkClickListener(this, 0));

        LinearLayout docs = (LinearLayout) findViewById(2131428132);
        Intrinsics.checkNotNullParameter(docs, "<set-?>");
        docs.setOnClickListener(new LinkClickListener(this, 1));

        LinearLayout gmail = (LinearLayout) findViewById(2131427684);
        Intrinsics.checkNotNullParameter(gmail, "<set-?>");
        gmail.setOnClickListener(new LinkClickListener(this, 2));

        LinearLayout drive = (LinearLayout) findViewById(2131427682);
        Intrinsics.checkNotNullParameter(drive, "<set-?>");
        drive.setOnClickListener(new LinkClickListener(this, 3));

        LinearLayout sheets = (LinearLayout) findViewById(2131427685);
        Intrinsics.checkNotNullParameter(sheets, "<set-?>");
        sheets.setOnClickListener(new LinkClickListener(this, 4));

        LinearLayout epaper = (LinearLayout) findViewById(2131427595);
        Intrinsics.checkNotNullParameter(epaper, "<set-?>");
        epaper.setOnClickListener(new LinkClickListener(this, 5));
    }
}
