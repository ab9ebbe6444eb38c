package in.co.selraro.tfiber;

import android.os.Bundle;

import screen.BaseActivity;
import screen.WindowSetup;

/**
 * Static screen: only the layout is shown, and no click handlers are wired.
 */
public final class YuvaVikasamSchemeActivity extends BaseActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowSetup.apply(this);
        setContentView(R.layout.activity_yuva_vikasam_scheme);

    }
}
