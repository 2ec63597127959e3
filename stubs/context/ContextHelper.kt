// Library name: the Facebook SDK's settings as the application reaches them (FacebookSdk):
// sdkInitialized, applicationId, clientToken, sdkInitialize and the auto-init, auto-log and
// advertiser-id switches. Each hands on to the real SDK.
package context

import android.content.Context
import com.facebook.FacebookSdk
import java.util.concurrent.atomic.AtomicBoolean

object ContextHelper {
    val sdkInitialized: AtomicBoolean get() = AtomicBoolean(FacebookSdk.isInitialized())

    var applicationId: String?
        get() = FacebookSdk.getApplicationId()
        set(value) { FacebookSdk.setApplicationId(value!!) }

    var clientToken: String?
        get() = FacebookSdk.getClientToken()
        set(value) { FacebookSdk.setClientToken(value) }

    @Suppress("DEPRECATION")
    fun sdkInitialize(context: Context) = FacebookSdk.sdkInitialize(context)

    fun setAutoInitEnabled(enabled: Boolean) = FacebookSdk.setAutoInitEnabled(enabled)

    fun setAutoLogAppEventsEnabled(enabled: Boolean) = FacebookSdk.setAutoLogAppEventsEnabled(enabled)

    fun setAdvertiserIdCollectionEnabled(enabled: Boolean) = FacebookSdk.setAdvertiserIDCollectionEnabled(enabled)
}
