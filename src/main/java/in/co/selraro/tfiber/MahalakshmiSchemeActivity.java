package in.co.selraro.tfiber;

import Q2.a_2;

import android.os.Bundle;
import android.widget.Button;

import c.l_2;
import c.n_2;

import y3.h_2;

/**
 * The listener gets code 5 and this activity.
 */
public final class MahalakshmiSchemeActivity extends l_2 {
    public final String schemeUrl = "https://mahalakshmischeme.in/";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        n_2.a(this);
        setContentView(2131623971);
        Button btn = (Button) findViewById(2131427472);
        h_2.e(btn, "<set-?>");
        btn.setOnClickListener(new a_2(5, this));
    }
}
