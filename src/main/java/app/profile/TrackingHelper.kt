/*
 * Gates analytics events behind the tracker's visibility flag and a percentage sample, then runs
 * the accepted ones on a one-thread coroutine scope. putCommonParameters merges shared event
 * values into a JSON string in TrackerUtils storage. setGdprAccept sends the consent flag to a
 * content provider named after the app package.
 */
package app.profile

import app.config3.TagLogger
import app.coroutine.SuspendBlock
import app.json.TrackerUtils
import app.mainthread.MainThreadHelper
import app.stubs.AnalyticsBridge
import app.diskcache.EventTracker as TrackerConfig
import tracking.TrackerHolder
import android.content.Context
import android.net.Uri
import android.os.Bundle
import androidx.core.net.toUri
import androidx.core.os.bundleOf
import java.util.concurrent.Executors
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.launch
import org.json.JSONObject

object TrackingHelper {

    /**
     * A pool of one thread, so launched event jobs run on a single background thread.
     */
    val executor = CoroutineScope(Executors.newFixedThreadPool(1).asCoroutineDispatcher())
    @get:JvmName("tracker")
    var tracker: TrackerConfig? = null

    fun getProviderUri(context: Context): Uri = "content://${context.packageName}.le_customtracker".toUri()

    fun getTracker(): TrackerConfig {
        var x = tracker
        if (x == null) {
            x = AnalyticsBridge()
            val mainHandler = MainThreadHelper.getMainThreadHandler()
        }
        return x
    }

    fun trackEvent(eventName: String, eventParameters: Map<String, Any?>?) {
        // Events are dropped while the tracker reports that it is not visible.
        if (!getTracker().isVisible) {
            if (TagLogger.isEnabled) {
                // references the logger only
                TrackerHolder.customTracker
            }
            return
        }

        // Sampling gate: segment id 1234 gives 1234 % 100 + 1 = 35, so the event goes on only if
        // index is at least 35.
        if (TrackerUtils.getUserSegmentId() % 100 + 1 > getTracker().index) {
            if (TagLogger.isEnabled) {
                // references the logger only
                TrackerHolder.customTracker
            }
            return
        }

        val block = SuspendBlock(eventName, eventParameters, null, 2)
        executor.launch(block = block as suspend CoroutineScope.() -> Unit)
    }

    fun putCommonParameters(eventParameters: Map<String, Any?>) {
        TrackerUtils.storage
        // Only String, Int, Float and Boolean values are allowed; any other type, or null, throws
        // before storage changes.
        if (eventParameters.values.firstOrNull { it !is String && it !is Int && it !is Float && it !is Boolean } != null) {
            throw RuntimeException("putCommonParameters() illegal params!")
        }

        val mutableParams = TrackerUtils.getCommonParameters().toMutableMap() as MutableMap<String, Any?>
        // The new entries are put after the stored ones, so a repeated key takes the new value.
        mutableParams.putAll(eventParameters)
        TrackerUtils.storage.putString(
            "KEY_COMMON_PARAMETERS",
            JSONObject(mutableParams.toMap()).toString()
        )
    }

    fun setGdprAccept(accepted: Boolean) {
        val uri = getProviderUri(MainThreadHelper.getMainContext())
        val params = bundleOf("IS_GDPR_ACCEPT" to accepted)
        val method = "SET_GDPR_ACCEPT"
        val context = MainThreadHelper.getMainContext()
        var result: Bundle? = null

        // Makes up to three calls: a SecurityException tries again, an IllegalArgumentException
        // gives up at once, and a non-null Bundle ends the loop.
        repeat(3) {
            try {
                result = context.contentResolver.call(uri, method, null, params)
            } catch (e: SecurityException) {
                // retried on the next attempt
            } catch (e: IllegalArgumentException) {
                return
            }

            result?.let { return }

            try {
                // Waits 3 ms between attempts; after the third failure the method returns without
                // reporting it.
                Thread.sleep(3L)
            } catch (e: InterruptedException) {
                e.printStackTrace()
            }
        }
    }

}
