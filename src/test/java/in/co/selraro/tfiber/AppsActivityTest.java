/*
 * Robolectric test of the app-list screen. It registers two launcher apps with icons, then opens
 * the screen through its main-screen tile. It checks the adapter count, the name and icon of each
 * row in sorted order, and that clicking a row starts that row's package.
 */
package in.co.selraro.tfiber;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppsActivityTest {
    @Test
    public void gridShowsLaunchersByNameWithIconsAndAClickLaunchesOne() {
        // This app's own launcher activity is listed too; Zeta is installed first.
        String[] names = {"alpha", "T-Fiber", "Zeta"};
        Drawable[] icons = {new ColorDrawable(1), null, new ColorDrawable(2)};
        // i runs 2 and then 0, stopping at -2, so only Zeta and alpha are installed, in that
        // order; index 1 is the app's own entry.
        for (int i = 2; i >= 0; i -= 2) {
            MainTiles.install("org." + names[i], Intent.ACTION_MAIN, Intent.CATEGORY_LAUNCHER, null).nonLocalizedLabel = names[i];
            shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).setUnbadgedApplicationIcon("org." + names[i], icons[i]);
        }

        AppsActivity apps = MainTiles.open(AppsActivity.class, 2131427427).get();
        // Three rows: the two installed apps plus the app's own launcher entry.
        assertEquals(3, apps.adapter.getItemCount());
        for (int i = 0; i < 3; i++) {
            View row = apps.recyclerView.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(names[i], ((TextView) row.findViewById(2131427426)).getText().toString());
            // No icon is set for the app's own entry, so only the two installed icons are compared
            // by identity.
            if (icons[i] != null) {
                assertSame(icons[i], ((ImageView) row.findViewById(2131427425)).getDrawable());
            }
        }
        // Position 2 is Zeta after the case-ignoring sort, even though it was installed first.
        apps.recyclerView.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("org.Zeta", MainTiles.started(apps).getComponent().getPackageName());
    }
}
