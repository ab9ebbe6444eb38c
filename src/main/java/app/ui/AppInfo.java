/*
 * Holds one app's display name, package name and icon as an immutable value, with equality,
 * hashing and a text form over all three fields. AppListAdapter reads name and icon to fill a row,
 * and AppLaunchHandler reads packageName to build the launch intent.
 */
package app.ui;

import android.graphics.drawable.Drawable;

import kotlin.jvm.internal.Intrinsics;

public final class AppInfo {
    public final Drawable icon;
    public final String name;
    public final String packageName;

    public AppInfo(String name, String packageName, Drawable icon) {
        // Only name is checked, so a null name fails at construction; packageName and icon may be
        // null and are stored as given.
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.packageName = packageName;
        this.icon = icon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof AppInfo)) {
            return false;
        }
        AppInfo appInfo = (AppInfo) obj;
        // Intrinsics.areEqual treats two nulls as equal, so null fields compare without throwing,
        // unlike hashCode, which calls hashCode on each field.
        return Intrinsics.areEqual(this.name, appInfo.name) && Intrinsics.areEqual(this.packageName, appInfo.packageName) && Intrinsics.areEqual(this.icon, appInfo.icon);
    }

    /**
     * Uses the same three fields as equals, so equal objects hash alike. hash = name.hashCode() *
     * 31, plus packageName.hashCode(), times 31, plus icon.hashCode(). A null icon throws here.
     */
    @Override
    public final int hashCode() {
        int hashCode = this.name.hashCode() * 31;
        int withPackageName = (hashCode + this.packageName.hashCode()) * 31;
        return this.icon.hashCode() + withPackageName;
    }

    @Override
    public final String toString() {
        String name = this.name;
        String packageName = this.packageName;
        Drawable icon = this.icon;
        // StringBuilder writes a null field as the text null, so a missing icon gives e.g.
        // AppInfo(name=Clock, packageName=null, icon=null).
        StringBuilder sb = new StringBuilder("AppInfo(name=");
        sb.append(name);
        sb.append(", packageName=");
        sb.append(packageName);
        sb.append(", icon=");
        sb.append(icon);
        sb.append(")");
        return sb.toString();
    }
}
