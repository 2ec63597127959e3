package life.enerjoy.justfit.module.login;

import android.content.Context;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * A device with Google Play services, as a phone that offers Google sign-in has them: the Play services SDK's availability
 * check answers SUCCESS (Robolectric's device has no Play services package, and none signed by Google). Tests that take it
 * instrument the class (@Config instrumentedPackages = GoogleApiAvailability's name).
 */
@Implements(GoogleApiAvailability.class)
public class ShadowPlayServicesDevice {
    @Implementation
    protected int isGooglePlayServicesAvailable(Context context) {
        return ConnectionResult.SUCCESS;
    }

    @Implementation
    protected int isGooglePlayServicesAvailable(Context context, int minApkVersion) {
        return ConnectionResult.SUCCESS;
    }
}
