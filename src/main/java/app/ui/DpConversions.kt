package app.ui

import app.billing.SharedUtils

/** This many dp in whole pixels of the device's screen (SharedUtils.dpToPxInt). */
fun Int.dpToPxInt(): Int = SharedUtils.dpToPxInt(this)

/** This many dp in pixels of the device's screen (SharedUtils.dpToPx). */
fun Float.dpToPx(): Float = SharedUtils.dpToPx(this)
