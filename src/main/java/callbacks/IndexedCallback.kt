package callbacks

import android.graphics.drawable.Drawable
import painter.DrawablePainter
import painter.MainHandlerFactory

/**
 * Kind 1 (app.review.DispatchFunction0 kind 11): a DrawablePainter's drawable callback. An invalidated drawable bumps the
 * painter's invalidate count, so that it draws again; scheduled frames of an animated drawable run on the main handler.
 */
class IndexedCallback(val target: Any?, val kind: Int) : Drawable.Callback {
    private val handler by lazy { MainHandlerFactory.instance() }

    override fun invalidateDrawable(who: Drawable) {
        val painter = target as DrawablePainter
        painter.invalidateCount.value = painter.invalidateCount.value + 1
    }

    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        handler.postAtTime(what, `when`)
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        handler.removeCallbacks(what)
    }
}
