// Stand-in for Media3 ExoPlayer's DefaultBandwidthMeter internals (its private network-type update, state and SlidingPercentile), merged into app.tasks.TaskDispatcher's default kind.
package app.network

import android.content.Context
import java.lang.ref.WeakReference

/** Gives the current network type (0 unknown, 1 offline, 8 other; as Media3's C.NETWORK_TYPE_*). */
fun interface NetworkTypeObserver {
    fun networkType(): Int
}

class BandwidthSampler {
    val samples: MutableList<Any?> = ArrayList()
    var sortOrder: Int = -1
    var nextIndex: Int = 0
    var totalWeight: Int = 0
}

/** The meter's state: current type and country, estimate, and what the running sample collected. */
abstract class BandwidthMeterState(val context: Context?, val resetOnNetworkChange: Boolean) {
    var networkType: Int = 0
    var countryCode: String? = null
    var bitrateEstimate: Long = 0L
    var streamCount: Int = 0
    var sampleStartTime: Long = 0L
    var sampleBytes: Long = 0L
    var totalBytes: Long = 0L
    var totalElapsed: Long = 0L
    val sampler = BandwidthSampler()

    /** The initial bitrate estimate for a network type in the meter's country. */
    abstract fun initialEstimate(networkType: Int): Long

    /** Tells the listeners the elapsed time, bytes and estimate of a sample. */
    abstract fun reportBandwidth(elapsedMs: Int, bytes: Long, bitrateEstimate: Long)
}

class MeterListener(val meter: BandwidthMeterState)

class NetworkTypeUpdate(val listenerRef: WeakReference<MeterListener>, val observer: NetworkTypeObserver)
