/*
 * Immutable value pairing an update's version string with the URL of its APK. Two instances are
 * equal, and hash alike, only when both fields match.
 */
package app.ui;

import java.util.Objects;

public final class AvailableUpdate {

    public final String version;

    public final String apkUrl;

    public AvailableUpdate(String version, String apkUrl) {
        this.version = version;
        this.apkUrl = apkUrl;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("AvailableUpdate(version=");
        sb.append(version);
        sb.append(", apkUrl=");
        sb.append(apkUrl);
        sb.append(')');
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Both fields must be non-null here, because hashCode is called on each one directly.
        int result = version.hashCode();
        // Multiplying by 31 makes field order count, so swapping the two strings usually changes
        // the hash.
        result = result * 31 + apkUrl.hashCode();
        return result;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AvailableUpdate)) return false;

        AvailableUpdate rhs = (AvailableUpdate) other;

        if (!Objects.equals(version, rhs.version)) return false;
        if (!Objects.equals(apkUrl, rhs.apkUrl)) return false;

        return true;
    }
}
