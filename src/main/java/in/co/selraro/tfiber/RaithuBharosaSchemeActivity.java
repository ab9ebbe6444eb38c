package in.co.selraro.tfiber;

import Q2.a_2;

import android.os.Bundle;
import android.widget.Button;

import c.l_2;
import c.n_2;

import y3.h_2;

/**
 * Same layout pattern as MahalakshmiSchemeActivity, but the button listener gets code 6.
 */
public final class RaithuBharosaSchemeActivity extends l_2 {
    public final String schemeUrl = "https://www.rythubharosa.telangana.gov.in/Default_Home.aspx";

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        n_2.a(this);
        setContentView(2131623974);
        Button btn = (Button) findViewById(2131427473);
        h_2.e(btn, "<set-?>");
        btn.setOnClickListener(new a_2(6, this));
    }
}
