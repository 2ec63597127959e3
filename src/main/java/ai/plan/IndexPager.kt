package ai.plan

import android.os.Handler
import android.os.Looper

/**
 * A view that shows one of its items by index, as CoroutineTask kind 26 moves it: the new [currentIndex] is kept at once,
 * the item is shown on the [controller]'s thread, and the controller's listener hears of the change.
 * (The first commit cast kind 26's state to app.workout3.PlayTask, a workout step that holds none of these members.)
 */
abstract class IndexPager {
    var currentIndex: Int = 0
    val controller = Controller()

    /** Shows the item at [index]. */
    abstract fun showIndex(index: Int)

    class Controller {
        /** The thread the pager's items are shown on. */
        val dispatcher = Handler(Looper.getMainLooper())
        /** Told after each index change. */
        var onIndexChanged: (() -> Unit)? = null
    }
}
