/*
 * Inflates a screen layout, draws it edge to edge, and gives its one button an
 * ActivityClickListener with code 6 bound to this activity.
 */
package in.co.selraro.tfiber;

import actions.ActivityClickListener;

import android.os.Bundle;
import android.widget.Button;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

import kotlin.jvm.internal.Intrinsics;

public final class RaithuBharosaSchemeActivity extends ComponentActivity {
    public final String schemeUrl = "https://www.rythubharosa.telangana.gov.in/Default_Home.aspx";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(2131623974);
        Button btn = (Button) findViewById(2131427473);
        // Fails with an exception if the button id is missing from the layout, so a mismatch shows
        // up when the screen opens.
        Intrinsics.checkNotNullParameter(btn, "<set-?>");
        btn.setOnClickListener(new ActivityClickListener(6, this));
    }
}
