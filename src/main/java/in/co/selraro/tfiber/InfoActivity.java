/*
 * Shows device details and starts an update check when the screen opens. Model, Android version
 * and manufacturer come from Build. The device id is the MAC of the first interface named wlan0,
 * "Unavailable" when that interface reports no hardware address, or a random UUID when there is no
 * wlan0 at all. It then shows the checking message and launches InfoUpdateCheck on the activity's
 * lifecycle scope, which cancels the check when the activity is destroyed.
 */
package in.co.selraro.tfiber;

import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.lifecycle.LifecycleOwnerKt;

import app.ui.InfoUpdateCheck;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Enumeration;
import java.util.UUID;

import androidx.activity.ComponentActivity;
import androidx.activity.EdgeToEdge;

import kotlin.coroutines.EmptyCoroutineContext;

public final class InfoActivity extends ComponentActivity {
    public TextView updateNotifyView;
    public LinearLayout updateLayout;
    
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EdgeToEdge.enable(this);
        setContentView(R.layout.activity_info);

        // Kept in a field rather than a local, so the view stays reachable after onCreate returns.
        View updatenotify = (TextView) findViewById(R.id.updatenotify);
        updateNotifyView = (TextView) updatenotify;

        // Display information on the screen
        TextView tvModel = findViewById(R.id.tv_model);
        tvModel.setText("Model: " + Build.MODEL);

        TextView tvAndroidVersion = findViewById(R.id.tv_android_version);
        tvAndroidVersion.setText("Android Version: " + Build.VERSION.RELEASE);

        TextView tvManufacturer = findViewById(R.id.tv_manufacturer);
        tvManufacturer.setText("Manufacturer: " + Build.MANUFACTURER);

        TextView tvMac = findViewById(R.id.tv_uuid);

        String deviceId = null;

        // Use the MAC address of the wlan0 interface as the device id
        Enumeration<NetworkInterface> networkInterfaces;
        try {
            networkInterfaces = NetworkInterface.getNetworkInterfaces();
        } catch (SocketException e) {
            // Throwing the result lets the compiler see that this branch ends, while sneakyThrow
            // rethrows the SocketException as is.
            throw sneakyThrow(e);
        }
        while (networkInterfaces.hasMoreElements()) {
            NetworkInterface networkInterface = networkInterfaces.nextElement();
            if ("wlan0".equals(networkInterface.getName())) {
                byte[] macBytes;
                try {
                    macBytes = networkInterface.getHardwareAddress();
                } catch (SocketException e) {
                    throw sneakyThrow(e);
                }
                if (macBytes != null) {
                    StringBuilder mac = new StringBuilder();
                    for (byte b : macBytes) {
                        if (mac.length() > 0) {
                            mac.append(":");
                        }
                        // Each byte becomes two upper-case hex digits, joined by colons. Bytes
                        // 0x0A and 0xFF give 0A:FF, since %X prints a negative byte as its
                        // unsigned value.
                        mac.append(String.format("%02X", b));
                    }
                    deviceId = mac.toString();
                } else {
                    deviceId = "Unavailable";
                }
                break;
            }
        }

        // Still null only when no interface is named wlan0. The UUID is new on each onCreate, so
        // the shown id changes between visits.
        if (deviceId == null) {
            // No wlan0 interface found, generate a UUID
            deviceId = UUID.randomUUID().toString();
        }

        tvMac.setText("UUID: " + deviceId);

        View updatelyt = (LinearLayout) findViewById(R.id.updatelyt);
        
        updateLayout = (LinearLayout) updatelyt;

        Toast.makeText(this, "Checking for updates...", Toast.LENGTH_SHORT).show();

        updateNotifyView.setText("Checking for updates...");
        updateLayout.setVisibility(View.VISIBLE);
        // Both views are set and shown before the launch, so the check starts from the checking
        // state.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> InfoUpdateCheck.InfoUpdateCheck(this, continuation));
    }

    // Rethrows a checked exception unchanged without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at each call site and the cast is erased, so the
        // checked exception leaves with no declaration and no runtime check.
        throw (T) thrown;
    }
}
