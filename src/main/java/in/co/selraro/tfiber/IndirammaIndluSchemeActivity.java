/*
 * Shows the scheme page and hooks its interested button to an ActivityClickListener with code 4
 * and this activity.
 */
package in.co.selraro.tfiber;

import actions.ActivityClickListener;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

public final class IndirammaIndluSchemeActivity extends ComponentActivity {

    public final String indirammaUrl = "https://indirammaindlu.telangana.gov.in/";

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_indiramma_indlu_scheme);

        // The cast fails with a ClassCastException if the view with this id is not a Button.
        View linearlayout = (Button) findViewById(R.id.interested);

        linearlayout.setOnClickListener(new ActivityClickListener(4, this));

    }
}
