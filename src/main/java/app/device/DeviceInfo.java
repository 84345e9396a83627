package app.device;

import android.annotation.SuppressLint;
import android.provider.Settings;

import com.evrodor.application.EvrodorApp;

/**
 * The device code sent to the backend and the log server: the system's Android id.
 */
public final class DeviceInfo {

    private static String deviceCode;

    private DeviceInfo() {
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceCode() {
        if (deviceCode == null) {
            String id = Settings.Secure.getString(EvrodorApp.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID);
            deviceCode = id == null ? "" : id;
        }
        return deviceCode;
    }
}
