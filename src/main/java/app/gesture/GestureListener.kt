package app.gesture

import android.view.GestureDetector
import app.tracking.MediaHelper

/** The gesture listener of MediaHelper's touch constructor (its GestureDetector's listener). */
class GestureListener(@JvmField val owner: MediaHelper) : GestureDetector.SimpleOnGestureListener()
