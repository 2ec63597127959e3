/*
 * Reads the customer user id and advertising id from the IDs library, setting the library up once
 * before the first read. Each read goes through a ResultCallback, which converts the raw Pair
 * result, passes its status to reportError and then calls the caller; suspend variants wrap the
 * caller in a ContinuationCallback.
 */
package deviceid

import android.content.Context
import android.util.Pair
import com.welletix.ids.IDs
import app.handler.MultiTypeHandler
import app.ids.IdType
import app.ids.InitStatus
import app.preferences.SharedPrefs
import app.util8.AppHelpers
import kotlin.coroutines.suspendCoroutine

object DeviceIdProvider {
    /**
     * Set on the first initCuid call so later reads skip setup.
     */
    private var cuidInitialized: Boolean = false
    /**
     * Limits id validation in reportError to the first successful cuid result; later ones are not
     * checked.
     */
    private var cuidChecked: Boolean = false
    val preferencesHandler = MultiTypeHandler(7)

    fun getCuidAsync(callback: (CustomerUserIdResult) -> Unit) {
        if (!cuidInitialized) {
            initCuid()
        }
        IDs.instance
            .getCUIDAsync(ResultCallback(callback, 0))
    }

    /**
     * Uses ContinuationCallback kind 0 (advertising id) inside ResultCallback kind 1, so the
     * result is checked, reported and then resumes the coroutine.
     */
    suspend fun getGaidSuspend(): AdvertisingIdResult = suspendCoroutine {
        val callback = ContinuationCallback<AdvertisingIdResult>(it, 0)
        if (!cuidInitialized) {
            initCuid()
        }
        IDs.instance
            .getGAIDAsync(ResultCallback(callback, 1))
    }

    /**
     * Routes through getCuidAsync, so init and reporting happen the same way as for the callback
     * form.
     */
    suspend fun getCuidSuspend(): CustomerUserIdResult = suspendCoroutine {
        getCuidAsync(ContinuationCallback(it, 1))
    }

    fun initCuid(context: Context = AppHelpers.getApplication()) {
        if (!cuidInitialized) {
            cuidInitialized = true
            // A missing stored id becomes the empty string; setCUID runs before init so the
            // library starts with it.
            val cachedId =
                (preferencesHandler.value as SharedPrefs).getString("KEY_CUSTOM_USER_ID", "")
                    .orEmpty()
            IDs
                .instance
                .setCUID(cachedId)
                .init(context)
        }
    }

    /**
     * Expects Pair(Pair(id, type), status); any other shape fails with ClassCastException.
     */
    fun toCustomerUserIdResult(result: Pair<*, *>): CustomerUserIdResult {
        return CustomerUserIdResult(
            // id
            (result.first as Pair<*, *>).first as String,
            // type
            (result.first as Pair<*, *>).second as IdType,
            // error
            result.second as InitStatus
        )
    }

    /** [toCustomerUserIdResult] and [reportError] under the names the feedback form calls (app.feedback.FeedbackWebClient). */
    fun resolve(result: Pair<*, *>): CustomerUserIdResult = toCustomerUserIdResult(result)

    fun logResult(initStatus: InitStatus, id: String?, type: String) = reportError(initStatus, id, type)

    fun reportError(
        initStatus: InitStatus, id: String?, type: String
    ) {
        when (initStatus) {
            InitStatus.NOT_ERR -> {
                // Example: id "00-0 0" has no character outside space, dash and zero, so it counts
                // as invalid; "a0" has one and passes.
                if (!cuidChecked && type == "cuid") {
                    cuidChecked = true
                    // An id made only of spaces, dashes and zeros counts as invalid.
                    if (id.isNullOrEmpty() || id.toCharArray().count { it != ' ' && it != '-' && it != '0' } <= 0) {
                        // Debuggable builds fail loudly; release builds log a ReadIdInvalid event
                        // with the stored cached id for comparison.
                        if (AppHelpers.getApplication().isDebuggable()) {
                            throw IllegalStateException("Debug error: Read id is invalid, id=$id")
                        } else {
                            AppHelpers.getApplication().appGraph?.logEventWithProperties(
                                "ReadIdInvalid",
                                "Type",
                                type,
                                "Id",
                                id.orEmpty(),
                                "CacheId",
                                (preferencesHandler.value as SharedPrefs).getString(
                                    "KEY_CUSTOM_USER_ID",
                                    ""
                                ).orEmpty()
                            )
                        }
                    }
                }
            }

            // Outside debuggable builds this status is silently ignored.
            InitStatus.NOT_INIT -> {
                if (AppHelpers.getApplication().isDebuggable()) {
                    throw IllegalStateException("Debug error: Please call LEIdentifier#initialize on Application#onCreate")
                }
            }

            InitStatus.NOT_GOT -> {
                if (AppHelpers.getApplication().isDebuggable()) {
                    throw IllegalStateException("Debug error: Read id too early, please try use async way!")
                } else {
                    AppHelpers.getApplication().appGraph?.logEventWithProperties(
                        "ReadIdTooEarly", "Type", type
                    )
                }
            }

            // Logged in every build type, with no debug exception.
            InitStatus.INIT_ERR -> {
                AppHelpers.getApplication().appGraph?.logEventWithProperties(
                    "ReadIdInternalError", "Type", type
                )
            }
        }
    }
}
