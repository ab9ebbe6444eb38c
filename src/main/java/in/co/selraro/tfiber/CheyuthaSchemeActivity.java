/*
 * Displays a fixed scheme information layout drawn edge to edge; it sets up no listeners or data
 * of its own.
 */
package in.co.selraro.tfiber;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

public final class CheyuthaSchemeActivity extends ComponentActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_cheyutha_scheme);

    }
}
