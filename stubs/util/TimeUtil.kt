// Library name: util.TimeUtil hands on to Media3's Util time conversions.
package util

object TimeUtil {
    @JvmStatic fun msToUs(timeMs: Long): Long = androidx.media3.common.util.Util.msToUs(timeMs)
    @JvmStatic fun usToMs(timeUs: Long): Long = androidx.media3.common.util.Util.usToMs(timeUs)
}
