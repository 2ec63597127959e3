/*
 * Holds the Android SDK level as a nullable Integer, read once when the class loads; INSTANCE is a
 * shared instance with no fields of its own.
 */
package app.platform;

import org.jetbrains.annotations.NotNull;

public final class DeviceInfo {

    @NotNull
    public static final DeviceInfo INSTANCE = new DeviceInfo();

    public static final Integer sdkVersion;

    static {
        // Build.VERSION.SDK_INT is read reflectively; it stays null when unavailable or not positive.
        Integer num = null;
        Integer versionInt;
        try {
            // Off Android the class lookup throws, and catching Throwable turns that into null
            // instead of failing class initialization.
            Object sdkInt = Class.forName("android.os.Build$VERSION").getField("SDK_INT").get(null);
            versionInt = sdkInt instanceof Integer ? (Integer) sdkInt : null;
        } catch (Throwable ignored) {
            versionInt = null;
        }
        if (versionInt != null && versionInt.intValue() > 0) {
            num = versionInt;
        }
        sdkVersion = num;
    }
}
