package life.enerjoy.justfit.main

import android.content.ContentResolver
import android.provider.Settings
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** The host device's secure settings with the ANDROID_ID that every device has. */
@Implements(Settings.Secure::class)
class ShadowSecureDevice {
    companion object {
        @JvmStatic
        @Implementation
        fun getString(cr: ContentResolver, name: String): String? =
            if (name == Settings.Secure.ANDROID_ID) "5a1e0f0c2b3d4e6f" else null
    }
}
