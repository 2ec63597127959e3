package app.animation2

import androidx.fragment.app.Fragment
import com.airbnb.lottie.AsyncUpdates
import com.airbnb.lottie.LottieDrawable

/** Whether the fragment's view is gone (MultiAnimatorUpdateListener kind 2 skips a frame then). */
fun Fragment.isViewDestroyed(): Boolean = view == null

/*
 * MultiAnimatorUpdateListener's last kind is LottieDrawable's own progress listener in compiled form: its update mode is
 * the drawable's asyncUpdates; its root layer's progress, set from the animator's absolute value, is reached through the
 * drawable's public progress (the layer and the animator are private to Lottie).
 */
val LottieDrawable.updateMode: AsyncUpdates? get() = asyncUpdates

val LottieDrawable.rootLayer: LottieDrawable? get() = this

val LottieDrawable.animator: LottieDrawable get() = this

fun LottieDrawable.absoluteValue(): Float = progress
