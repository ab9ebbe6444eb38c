/*
 * Shows a screen inflated from the activity_govt_scheme layout, drawn edge to edge behind the
 * system bars.
 */
package `in`.co.selraro.tfiber

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge

class GovtSchemeActivity : ComponentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        enableEdgeToEdge()
        setContentView(R.layout.activity_govt_scheme)
    }
}
