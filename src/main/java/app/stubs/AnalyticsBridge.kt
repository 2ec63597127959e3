/*
 * Serves as a single object behind many interfaces. Most members return fixed values, do nothing
 * or throw, while the working parts log analytics events, set a start time once and report SDK
 * start-up. logEvent and logEventWithProperties both end by writing a line to the Crashlytics
 * logger; the second first sends its key/value pairs to TrackingHelper. onInitSuccess and
 * onInitFailed first tell initCallback, then set RemoteConfigReader.initializationState, and the
 * failure path also sets AppCore.initState to INIT_FAILED. openConnection2 opens a Firebase
 * Performance instrumented HTTP GET.
 */
package app.stubs

import android.media.CamcorderProfile
import android.os.Handler
import android.os.SystemClock
import androidx.datastore.core.CorruptionException
import app.callbacks.Callback
import app.config2.LoadState
import app.config2.RemoteConfigReader
import app.cursor.Cursor2
import app.eventlog.EventMessages
import app.listeners.ObjectFormatter
import app.sorting.HttpResponse
import app.json.AppUtils
import app.listener.Listener
import app.loader.ImageLoader
import app.loader.Tracker
import app.network.NetworkCallback
import app.observe.Observer
import app.diskcache.EventTracker
import app.profile.TrackingHelper
import app.range.MathUtils
import app.render.RenderTarget
import app.render.ShaderSource
import app.render.ViewportCallback
import app.preference.ConfigListener
import app.sink.Sink
import app.timing.TimingState
import app.user.UserPrefs
import app.util8.AppHelpers
import com.google.firebase.crashlytics.logger
import com.google.firebase.perf.config.RemoteConfigManager
import com.google.firebase.perf.network.FirebasePerfUrlConnection
import core.AppCore
import core.InitStatus
import java.io.IOException
import java.net.HttpURLConnection
import java.net.URL
import java.security.MessageDigest
import java.util.HashMap
import java.util.LinkedHashMap
import kotlin.collections.O_2
import com.airbnb.lottie.value.Keyframe

class AnalyticsBridge() : Tracker, ConfigListener, Callback, EventTracker, NetworkCallback,
    ImageLoader, ViewportCallback, Observer, Listener, Sink, ObjectFormatter {

    /** The SDK start's callback (JustFitApplication's InitCallbacks 18), told whether the start succeeded. */
    private var initCallback: ((Any?) -> Unit)? = null

    /**
     * With the no-argument constructor initCallback stays null, and the init methods then only
     * update the shared state.
     */
    constructor(initCallback: ((Any?) -> Unit)?) : this() {
        this.initCallback = initCallback
    }

    override val email: String get() {
        return "0"
    }

    override val count: Int get() {
        return 1
    }

    override fun updateValue(f: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    override fun isEmpty(): Boolean {
        return true
    }

    override fun getHolder(): Keyframe<*> {
        throw IllegalStateException("not implemented")
    }

    override fun isNotAnimating(f: Float): Boolean {
        return false
    }

    /**
     * Returns the RemoteConfigManager singleton after passing it to AppUtils.checkProvidedNotNull.
     */
    override fun get(): Any {
        val instance = RemoteConfigManager.getInstance()
        AppUtils.checkProvidedNotNull(instance)
        return instance
    }

    override fun addListener(listener: app.listen.Listener) {

    }

    override fun maxSize(): Long {
        return 0
    }

    fun logEvent(event: String, params: Map<String, Any?>?) {
        // A null params becomes an empty LinkedHashMap; otherwise params goes through O_2.l.
        val map = params?.let { O_2.l(it) } ?: LinkedHashMap<String, Any?>()

        // The formatted message from EventMessages.trackAndFormat is what reaches Crashlytics.
        val message = EventMessages.trackAndFormat(event, map, "event: ", event, "message")
        AppHelpers.getCrashlytics().logger.log(message)
    }

    fun logEventWithProperties(event: String, vararg properties: String) {
        // Properties come as key/value pairs.
        if (properties.size % 2 != 0) {
            // An odd count drops the whole call: for ("a", "1", "b"), size 3, nothing is tracked
            // or logged.
            return
        }

        val map = HashMap<String, String>()
        // The loop reads properties[i] as a key and properties[i + 1] as its value; for four
        // properties, with the progression running 0 then 2, the pairs read are (0, 1) and (2, 3).
        val progression = MathUtils.step(MathUtils.until(0, properties.size), 2)
        var i = progression.first
        val last = progression.last
        val step = progression.step

        // Guards against an empty progression, so zero properties skips the loop and the map stays
        // empty.
        if ((step > 0 && i <= last) || (step < 0 && last <= i)) {
            while (true) {
                val key = properties[i]
                val value = properties[i + 1]
                // A repeated key keeps the value of its last pair.
                map[key] = value

                // Stopping on last keeps i from stepping past the final pair.
                if (i == last) break
                i += step
            }
        }

        // For App_Opened the stored account email is added last, replacing any "Email" pair the
        // caller passed.
        if (event == "App_Opened"){
            val email = UserPrefs.getAccountEmail()
            map["Email"] = email;
        }

        val parameters = O_2.l(map)
        TrackingHelper.trackEvent(event, parameters)

        // The Crashlytics line carries only the event name, not the properties.
        val message = "event: $event"
        AppHelpers.getCrashlytics().logger.log(message)
    }

    /** Events are written as they come (logEvent), so nothing is held back to flush (TaskDispatcher kind 5). */
    fun flush() = Unit

    override fun reset() {

    }

    override val locale: String get() {
        return ""
    }

    override val id: String get() {
        return ""
    }

    /**
     * The exception is rethrown, so it goes on to the caller.
     */
    override fun handleCorruption(exception: CorruptionException): Any?{
        throw exception
    }

    override fun onEvent(event: Int, data: Any?) {
        // Only event codes 6, 7 and 8 get past this line.
        if (event != 6 && event != 7 && event != 8) return
        // A non-null data that is not a Throwable makes this cast throw ClassCastException.
        data as Throwable?
    }

    override fun release() {
        throw UnsupportedOperationException()
    }

    override val isEnabled: Boolean get() {
        return false
    }

    override val level: Int get() {
        return 0
    }

    override val summary: String get() {
        return ""
    }

    override fun getCursor(): Cursor2? {
        return null
    }

    override fun getEnd() : Float{
        return 1f
    }

    override val isVisible: Boolean get() {
        return false
    }

    override fun refresh() {
        // The value is computed only once; later calls return early.
        synchronized(TimingState.lock) {
            val stateLock = TimingState.stateLock
            synchronized(stateLock) {
                if (TimingState.started) return
            }
            // The time is read outside stateLock, but still under the outer lock.
            val currentTime = TimingState.currentTime()
            synchronized(stateLock) {
                SystemClock.elapsedRealtime()
                TimingState.startTime = currentTime
                TimingState.started = true
            }
        }
    }

    override fun update(keyBytes: ByteArray, value: Any?, messageDigest: MessageDigest){

    }

    override fun getCamcorderProfile(cameraId: Int, quality: Int): CamcorderProfile {
        // Delegates to Android's CamcorderProfile, so the same lookup rules and failures apply.
        return CamcorderProfile.get(cameraId, quality)
    }

    override fun hasProfile(cameraId: Int, quality: Int): Boolean {
        return CamcorderProfile.hasProfile(cameraId, quality)
    }

    override fun createShaderSource(width: Int, height: Int): ShaderSource {
        throw UnsupportedOperationException()
    }

    override fun setRenderTarget(target: RenderTarget) {
        throw UnsupportedOperationException()
    }

    override val title: String get() {
        return ""
    }

    /** The SDK has started: the callback records it, then the remote config counts as loaded (its waiters go on). */
    fun onInitSuccess() {
        initCallback?.invoke(true)
        RemoteConfigReader.initializationState.value = LoadState.Success
    }

    fun onInitFailed() {
        // Same order as onInitSuccess: the callback hears first, then the shared state changes,
        // with AppCore marked failed before the config state.
        initCallback?.invoke(false)
        AppCore.initState = InitStatus.INIT_FAILED
        RemoteConfigReader.initializationState.value = LoadState.Failure
    }

    override fun format2(value : Any) : String {
        // value must be an Int; anything else throws ClassCastException.
        return (value as Int).toString()
    }

    override val index: Int get() {
        return 9999
    }

    override fun getStart(): Float {
        return 0F
    }

    override val label: String get() {
        return ""
    }

    override val timestamp: Long get() {
        return 0
    }

    override fun register(handler: Handler, listener: app.listen.Listener) {

    }

    companion object {
        @JvmStatic
        @Throws(IOException::class)
        fun openConnection2(url: String): HttpResponse {
            // A malformed string throws MalformedURLException, which is an IOException, as the
            // Throws annotation declares.
            val parsedUrl = URL(url)

            val connection =
                FirebasePerfUrlConnection.instrument(parsedUrl.openConnection())
                        as HttpURLConnection

            connection.requestMethod = "GET"
            // connect() runs the request at once, so network errors surface here as IOException
            // before HttpResponse is built.
            connection.connect()
            return HttpResponse(connection, 1)
        }
    }
}
