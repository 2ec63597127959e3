// Library names: the Facebook SDK under short names (AccessToken, AccessTokenSource,
// AuthenticationToken) and n_2, FacebookSdk's settings as compiled code reaches them: o the
// initialised flag, d the application id, f the client token, j sdkInitialize, and m, n, l the
// auto-init, auto-log and advertiser-id switches. Each hands on to the real SDK.
package q6

import android.content.Context
import com.facebook.FacebookSdk
import java.util.concurrent.atomic.AtomicBoolean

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

    /** The SDK's feature switches that its feature checks turn on (app.workout.review.PlayerCallback kinds 14, 15 and
     * the rest): l custom-tabs prefetching, m ignoring the app switch to logged out, n bypassing the app switch. */
    @JvmStatic var l: Boolean
        get() = FacebookSdk.hasCustomTabsPrefetching
        set(value) { FacebookSdk.hasCustomTabsPrefetching = value }

    @JvmStatic var m: Boolean
        get() = FacebookSdk.ignoreAppSwitchToLoggedOut
        set(value) { FacebookSdk.ignoreAppSwitchToLoggedOut = value }

    @JvmStatic var n: Boolean
        get() = FacebookSdk.bypassAppSwitch
        set(value) { FacebookSdk.bypassAppSwitch = value }
}

/** C_2.c() = FacebookSdk.getAutoLogAppEventsEnabled() (PlayerCallback kind 12 starts the instrument reports only then). */
object C_2 {
    @JvmStatic fun c(): Boolean = FacebookSdk.getAutoLogAppEventsEnabled()
}

/** GraphRequest.executeAsync(). */
fun com.facebook.GraphRequest.d(): com.facebook.GraphRequestAsyncTask = executeAsync()

/** GraphResponse.error. */
val com.facebook.GraphResponse.c: com.facebook.FacebookRequestError? get() = error

/** GraphResponse.jsonObject. */
val com.facebook.GraphResponse.d: org.json.JSONObject? get() = jsonObject

/** FacebookRequestError.errorMessage. */
fun com.facebook.FacebookRequestError.a(): String? = errorMessage
