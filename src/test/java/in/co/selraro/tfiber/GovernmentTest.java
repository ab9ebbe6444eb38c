/*
 * Robolectric test that walks the government screen's six rows. Each click must start a scheme
 * screen whose first text is the expected title. For three of the rows, the screen's button must
 * also open the scheme page. open builds a screen directly from an explicit intent rather than
 * through a main-screen tile, and title reads the layout's first text.
 */
package in.co.selraro.tfiber;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GovernmentTest {
    @Test
    public void rowsOpenSchemeScreensWhoseButtonsOpenTheSchemePage() throws Exception {
        Activity government = open(GovernmentActivity.class);
        // The four arrays are parallel by index. A 0 in buttons means that screen's button is not
        // checked, and its page entry is null.
        int[] rows = {R.id.kcr_kits, R.id.rythu_bandhu, R.id.rythu_bima, R.id.rythu_runa_mafi, R.id.kalyana_lakshmi, R.id.kalyana_laxmi};
        String[] titles = {"Gruhajyothi", "Mahalakshmi", "Raithu Bharosa", "Yuva Vikasam", "Cheyutha", "Indiramma Indlu"};
        int[] buttons = {0, 2131427472, 2131427473, 0, 0, R.id.interested};
        String[] pages = {null, "https://mahalakshmischeme.in/", "https://www.rythubharosa.telangana.gov.in/Default_Home.aspx",
                null, null, "https://indirammaindlu.telangana.gov.in/"};
        for (int i = 0; i < 6; i++) {
            // Reading started takes the intent off the queue, so each row sees only the intent its
            // own click produced.
            government.findViewById(rows[i]).performClick();
            // The title shows which screen the row opened and that it has its layout.
            Intent started = MainTiles.started(government);
            Class<?> screenClass = Class.forName(started.getComponent().getClassName());
            // The class name in the started intent is turned into a class, so whichever screen the
            // row chose is built with that same intent.
            Activity screen = Robolectric.buildActivity(screenClass.asSubclass(Activity.class), started).setup().get();
            assertEquals(titles[i], title(screen));
            if (buttons[i] != 0) {
                MainTiles.assertRowsView(screen, new int[] {buttons[i]}, pages[i]);
            }
        }
        assertEquals("Government Schemes", title(open(GovtSchemeActivity.class)));
    }

    private static Activity open(Class<? extends Activity> screen) {
        return Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get();
    }

    /** The layout's first text. */
    private static String title(Activity screen) {
        // The first child of content is the layout root. The title is that root's first child,
        // which must be a TextView for the cast to succeed.
        ViewGroup layout = (ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0);
        return ((TextView) layout.getChildAt(0)).getText().toString();
    }
}
