package app.config2

import android.text.TextUtils
import com.google.firebase.messaging.s
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.base2.AbstractConfig
import core.AppCore
import core.InitStatus
import startup.ComponentStateListener
import tasks.ContinuationForPostRaw
import util.concurrent.EventBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import app.ui.text.AnchorLinker
import app.tasks.TaskDispatcher

/**
 * Reads experiment values by issue id and input key, and pushes user attributes.
 *
 * Every read falls back to the caller's default while the SDK isn't initialized
 * or the value is missing.
 */
object RemoteConfigReader {

    /** Shared Gson instance, created on first use. */
    val gson: Gson by lazy { Gson() }

    var cachedListener: ContinuationForPostRaw? = null

    /** The foreground listener that the application registers once with AppLifecycleTracker. */
    var listener: ComponentStateListener? = null

    /** Current load state; [waitForInitialization] polls it. */
    val initializationState = MutableStateFlow(LoadState.Uninitialized)

    /**
     * Gets a boolean value of an issue.
     *
     * @param issueId The issue to read from
     * @param xName The input key
     * @param default Value returned when the SDK isn't ready or the key is missing
     * @return The stored value or [default]
     */
    @JvmStatic fun getBoolean(
        issueId: String,
        xName: String,
        default: Boolean
    ): Boolean {
        // Any status other than successful, including still loading, returns the default.
        if (AppCore.initState != InitStatus.INIT_SUCCESSFUL) return default
        val listener = AppCore.tracker?.findIssue(issueId) ?: return default
        // A missing key or a value of another type yields null, which falls back to the default.
        return listener.valueReader.read(listener.issueData, xName, Boolean::class.java) as Boolean? ?: default
    }

    /**
     * Gets a JSON string value of an issue and parses it into [clazz].
     *
     * @param issueId The issue to read from
     * @param xName The input key
     * @param clazz The class to deserialize the value into
     * @return The parsed value, or a new instance of [clazz] when the value is empty or can't be parsed
     */
    fun <T> getObject(
        issueId: String,
        xName: String,
        clazz: Class<T>
    ): T {
        val json = getString(issueId, xName, "")
        // The empty default from getString also covers an SDK that isn't ready. [clazz] must have
        // a public no-arg constructor, or this call throws.
        if (TextUtils.isEmpty(json)) return clazz.newInstance()
        return try {
            // A raw Class carries no type arguments, so generic classes come back with untyped
            // contents.
            gson.fromJson(json, TypeToken.get(clazz))
        } catch (e: Exception) {
            clazz.newInstance()
        }
    }

    /**
     * Gets a number value of an issue as a Double ([default] while the SDK isn't ready or the key is missing).
     */
    fun getDouble(issueId: String, xName: String, default: Double): Double {
        if (AppCore.initState != InitStatus.INIT_SUCCESSFUL) return default
        val listener = AppCore.tracker?.findIssue(issueId) ?: return default
        return (listener.valueReader.read(listener.issueData, xName, Double::class.java) as Number?)?.toDouble() ?: default
    }

    /** getObject under the name that the plan tab's banner read uses. */
    fun <T> read(issueId: String, xName: String, clazz: Class<T>): T = getObject(issueId, xName, clazz)

    /**
     * Gets a String value of an issue.
     *
     * @param issueId The issue to read from
     * @param xName The input key
     * @param defaultValue Value returned when the SDK isn't ready or the key is missing
     * @return The stored value or [defaultValue]
     */
    @JvmStatic fun getString(
        issueId: String,
        xName: String,
        defaultValue: String
    ): String {
        if (AppCore.initState != InitStatus.INIT_SUCCESSFUL) return defaultValue
        val listener = AppCore.tracker?.findIssue(issueId) ?: return defaultValue
        return listener.valueReader.read(listener.issueData, xName, String::class.java) as String? ?: defaultValue
    }

    /**
     * Stores a user attribute and asks the SDK to refresh.
     * Strings, numbers (as Double) and booleans are kept; other types are ignored.
     */
    fun setAttribute(value: Any, key: String) {
        val attrMap = mapOf(key to value)
        if (AppCore.initState == InitStatus.INIT_SUCCESSFUL) {
            val store = AppCore.tracker?.attributeStore()
            if (store != null) {
                val linker = AnchorLinker(store.config as AbstractConfig)
                for ((attrKey, attrValue) in attrMap) {
                    // Values of any other type are dropped without error.
                    when (attrValue) {
                        is String -> ((linker.attributes as s).b as HashMap<String, String>)[attrKey] = attrValue
                        is Number -> ((linker.attributes as s).c as HashMap<String, Double>)[attrKey] = attrValue.toDouble()
                        is Boolean -> ((linker.attributes as s).d as HashMap<String, Boolean>)[attrKey] = attrValue
                    }
                }
                // Posted only after every attribute is copied into the linker.
                EventBus.post(TaskDispatcher(linker, 11))
            }
        }
        // Refresh runs whenever the SDK is ready, even if no attribute store was found.
        if (AppCore.initState == InitStatus.INIT_SUCCESSFUL) {
            AppCore.tracker?.refresh()
        }
    }

    /**
     * Suspends until the remote config leaves the uninitialized state.
     *
     * @param maxAttempts Number of 100 ms waits before giving up; a negative value waits without limit
     */
    suspend fun waitForInitialization(maxAttempts: Int) {
        var attempts = 0
        // With maxAttempts = 30 the wait lasts at most about 3 s; with 0 it returns at once.
        val limited = maxAttempts >= 0

        // The state is checked before each wait, so an already loaded config returns without
        // delay.
        while (initializationState.value == LoadState.Uninitialized) {
            if (limited) {
                if (attempts >= maxAttempts) {
                    break
                }
                delay(100)
                attempts++
            } else {
                delay(100)
            }
        }
    }
}
