package app.ui;

import C1.G_2;

import in.co.selraro.tfiber.AppsActivity;

import java.util.ArrayList;

/**
 * Launches the app at the clicked position. Positions index into apps, so apps must line up with
 * the list the user sees.
 */
public final class AppLaunchHandler implements x3.l_2 {
    public final AppsActivity activity;
    public final ArrayList<AppInfo> apps;

    public AppLaunchHandler(AppsActivity activity, ArrayList<AppInfo> apps) {
        this.activity = activity;
        this.apps = apps;
    }

    @Override
    public final Object b(Object obj) {
        int position = (Integer) obj;
        int requestCode = AppsActivity.REQUEST_CODE;
        G_2 adapter = this.activity.adapter;
        if (adapter != null) {
            adapter.a.b();
            AppsActivity appsActivity = this.activity;
            appsActivity.startActivity(appsActivity.getPackageManager().getLaunchIntentForPackage(this.apps.get(position).packageName));
            return k3.j.a;
        }
        // Reached only when the adapter is null; the throw below ends the call, so the method
        // never returns on this path.
        y3.h_2.i("adapter");
        throw null;
    }
}
