package life.enerjoy.justfit.main;

import android.content.ContentResolver;
import android.provider.Settings;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowSettings;

/** The host device's secure settings with the ANDROID_ID that every device has; the other settings as Robolectric keeps them. */
@Implements(Settings.Secure.class)
public class ShadowSecureDevice extends ShadowSettings.ShadowSecure {
    @Implementation
    protected static String getStringForUser(ContentResolver cr, String name, int userHandle) {
        if (Settings.Secure.ANDROID_ID.equals(name)) return "5a1e0f0c2b3d4e6f";
        return ShadowSettings.ShadowSecure.getStringForUser(cr, name, userHandle);
    }

    @Implementation
    protected static String getString(ContentResolver cr, String name) {
        return getStringForUser(cr, name, 0);
    }
}
