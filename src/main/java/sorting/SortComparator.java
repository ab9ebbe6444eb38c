/*
 * Compares AppInfo entries by name with letter case ignored, so a lower-case "alpha" sorts ahead
 * of "Zeta" rather than after it as a plain compare would.
 */
package sorting;

import app.ui.AppInfo;

import java.util.Comparator;

/**
 * Orders the app list by name, ignoring case.
 */
public final class SortComparator implements Comparator<AppInfo> {
    @Override
    public final int compare(AppInfo first, AppInfo second) {
        return first.name.compareToIgnoreCase(second.name);
    }
}
