package screen;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

/**
 * AndroidX's EdgeToEdge.enable under the name the screens call.
 */
public final class WindowSetup {
    public static void apply(ComponentActivity activity) {
        EdgeToEdge.enable(activity);
    }
}
