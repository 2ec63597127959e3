package app.device

import android.content.res.Resources

/** The device's screen (app.guide3.UnitSettingsContent: a ratio of 2.0 or less counts as a short screen). */
object DeviceInfo {
    /** The screen's height over its width (portrait: 2.0 for 1080 x 2160). */
    val screenRatio: Double
        get() {
            val metrics = Resources.getSystem().displayMetrics
            val long = maxOf(metrics.widthPixels, metrics.heightPixels)
            val short = minOf(metrics.widthPixels, metrics.heightPixels)
            return if (short == 0) 0.0 else long.toDouble() / short
        }
}
