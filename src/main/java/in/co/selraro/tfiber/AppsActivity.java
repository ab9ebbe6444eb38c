/*
 * Shows every app that has a launcher entry in a four-column grid. It asks the package manager for
 * all activities that answer the main launcher intent and turns each one into an AppInfo of label,
 * package name and icon. It then sorts the list with SortComparator and passes the same list to
 * both the launch handler and the adapter.
 */
package in.co.selraro.tfiber;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.AppLaunchHandler;
import app.ui.AppListAdapter;
import app.ui.AppInfo;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

import sorting.SortComparator;

public final class AppsActivity extends ComponentActivity {
    public RecyclerView recyclerView;
    public AppListAdapter adapter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_apps);

        recyclerView = findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));

        PackageManager pm = getPackageManager();
        ArrayList<AppInfo> apps = new ArrayList<>();

        Intent intent = new Intent(Intent.ACTION_MAIN, null);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Returns one result per launcher activity, so a package with two launcher activities
        // appears twice under the same package name.
        List<ResolveInfo> launchableApps = pm.queryIntentActivities(intent, PackageManager.GET_META_DATA);

        for (ResolveInfo resolveInfo : launchableApps) {
            String appName = resolveInfo.loadLabel(pm).toString();
            String packageName = resolveInfo.activityInfo.packageName;
            Drawable icon = resolveInfo.loadIcon(pm);
            apps.add(new AppInfo(appName, packageName, icon));
        }

        // A list of zero or one entry is already in order, so sorting is skipped.
        if (apps.size() > 1) {
            Collections.sort(apps, new SortComparator());
        }

        // The handler and the adapter receive the same list instance.
        AppLaunchHandler launchHandler = new AppLaunchHandler(this, apps);

        adapter = new AppListAdapter(apps, launchHandler);
        recyclerView.setAdapter(adapter);
    }
}
