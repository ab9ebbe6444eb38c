package sorting;

import app.ui.AppInfo;

import java.util.Comparator;

/**
 * Orders the app list (kind 6): by name, ignoring case.
 */
public final class SortComparator implements Comparator<AppInfo> {
    public final int kind;

    public SortComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(AppInfo first, AppInfo second) {
        return first.name.compareToIgnoreCase(second.name);
    }
}
