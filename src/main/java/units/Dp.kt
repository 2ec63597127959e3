package units

import android.content.res.Resources

/** This many dp in whole pixels of the device's screen (RateAlertFragment's sizes). */
val Int.dpInt: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

/** This many dp in pixels of the device's screen. */
val Float.dp: Float
    get() = this * Resources.getSystem().displayMetrics.density
