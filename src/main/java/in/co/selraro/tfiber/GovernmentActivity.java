/*
 * Shows the government schemes screen. Each of its six scheme views gets a
 * GovernmentSchemeListener built with this activity and its own code, 0 to 5, in the order the
 * views are looked up.
 */
package in.co.selraro.tfiber;

import android.os.Bundle;
import android.view.View;

import app.ui.GovernmentSchemeListener;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

public final class GovernmentActivity extends ComponentActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_government);

        View kcr_kits = findViewById(R.id.kcr_kits);

        kcr_kits.setOnClickListener(new GovernmentSchemeListener(this, 0));

        View rythu_bandhu = findViewById(R.id.rythu_bandhu);

        rythu_bandhu.setOnClickListener(new GovernmentSchemeListener(this, 1));

        View rythu_bima = findViewById(R.id.rythu_bima);

        rythu_bima.setOnClickListener(new GovernmentSchemeListener(this, 2));

        View rythu_runa_mafi = findViewById(R.id.rythu_runa_mafi);

        rythu_runa_mafi.setOnClickListener(new GovernmentSchemeListener(this, 3));

        View kalyana_lakshmi = findViewById(R.id.kalyana_lakshmi);

        kalyana_lakshmi.setOnClickListener(new GovernmentSchemeListener(this, 4));

        // kalyana_lakshmi and kalyana_laxmi are separate view ids with separate codes, 4 and 5, so
        // both must exist in the layout or this line throws.
        View kalyana_laxmi = findViewById(R.id.kalyana_laxmi);

        kalyana_laxmi.setOnClickListener(new GovernmentSchemeListener(this, 5));
        
    }
}
