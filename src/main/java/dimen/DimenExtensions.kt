package dimen

import app.billing.SharedUtils

/** This many dp in pixels on this screen: SharedUtils.dpToPx. */
fun Float.convertDpToPixel(): Float = SharedUtils.dpToPx(this)
