/*
 * Inflates a screen layout, makes it draw edge to edge, and gives its one button an
 * ActivityClickListener with code 5 bound to this activity.
 */
package in.co.selraro.tfiber;

import actions.ActivityClickListener;

import android.os.Bundle;
import android.widget.Button;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

import kotlin.jvm.internal.Intrinsics;

public final class MahalakshmiSchemeActivity extends ComponentActivity {
    public final String schemeUrl = "https://mahalakshmischeme.in/";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        EdgeToEdge.enable(this);
        setContentView(2131623971);
        Button btn = (Button) findViewById(2131427472);
        // Fails with an exception if the button id is missing from the inflated layout, so a
        // layout change fails at startup rather than at click time.
        Intrinsics.checkNotNullParameter(btn, "<set-?>");
        btn.setOnClickListener(new ActivityClickListener(5, this));
    }
}
