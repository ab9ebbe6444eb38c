package screen;

import androidx.activity.ComponentActivity;

/**
 * AndroidX's ComponentActivity under the name the screens extend.
 */
public class BaseActivity extends ComponentActivity {
}
