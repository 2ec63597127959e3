// Hands on to Play Services' ads identifier (AdvertisingIdClient.Info) under the name the merged code calls:
// AdInfo.fromContext(context).advertisingId. Throws as the library does when Play Services can't answer.
package ads

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient

class AdInfo(val advertisingId: String?) {
    companion object {
        @JvmStatic
        fun fromContext(context: Context): AdInfo = AdInfo(AdvertisingIdClient.getAdvertisingIdInfo(context).id)
    }
}
