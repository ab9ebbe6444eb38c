/*
 * Launches the app behind a tapped row. ItemClickListener passes the row position in, and the
 * package name at that index of apps is turned into a launch intent through the activity's
 * PackageManager. The activity's adapter must be set before any tap arrives.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import in.co.selraro.tfiber.AppsActivity;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class AppLaunchHandler implements Function1 {
    public final AppsActivity activity;
    public final ArrayList<AppInfo> apps;

    public AppLaunchHandler(AppsActivity activity, ArrayList<AppInfo> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing makes a null argument throw here; a position outside apps throws at the get
        // below.
        int position = (Integer) obj;
        RecyclerView.Adapter adapter = this.activity.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
            AppsActivity appsActivity = this.activity;
            appsActivity.startActivity(appsActivity.getPackageManager().getLaunchIntentForPackage(this.apps.get(position).packageName));
            return Unit.INSTANCE;
        }
        // Reached only while the adapter is still null; this call throws, so the throw null after
        // it never runs.
        Intrinsics.throwUninitializedPropertyAccessException("adapter");
        throw null;
    }
}
