// Library names: the Facebook SDK under short names (a_2 AccessToken, f_2 AccessTokenSource,
// g_2 AuthenticationToken) and n_2, FacebookSdk's settings as compiled code reaches them: o the
// initialised flag, d the application id, f the client token, j sdkInitialize, and m, n, l the
// auto-init, auto-log and advertiser-id switches. Each hands on to the real SDK.
package q6

import android.content.Context
import com.facebook.FacebookSdk
import java.util.concurrent.atomic.AtomicBoolean

typealias a_2 = com.facebook.AccessToken
typealias f_2 = com.facebook.AccessTokenSource
typealias g_2 = com.facebook.AuthenticationToken

object n_2 {
    /** Whether the SDK is initialised. */
    @JvmStatic val o: AtomicBoolean get() = AtomicBoolean(FacebookSdk.isInitialized())

    @JvmStatic var d: String?
        get() = FacebookSdk.getApplicationId()
        set(value) { FacebookSdk.setApplicationId(value!!) }

    @JvmStatic var f: String?
        get() = FacebookSdk.getClientToken()
        set(value) { FacebookSdk.setClientToken(value) }

    @Suppress("DEPRECATION")
    @JvmStatic fun j(context: Context) = FacebookSdk.sdkInitialize(context)

    /** FacebookSdk.getApplicationContext(). */
    @JvmStatic fun a(): Context = FacebookSdk.getApplicationContext()

    @JvmStatic fun m(enabled: Boolean) = FacebookSdk.setAutoInitEnabled(enabled)

    @JvmStatic fun n(enabled: Boolean) = FacebookSdk.setAutoLogAppEventsEnabled(enabled)

    @JvmStatic fun l(enabled: Boolean) = FacebookSdk.setAdvertiserIDCollectionEnabled(enabled)
}
