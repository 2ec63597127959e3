package tracking

import android.os.SystemClock
import app.contracts.Labeled

/**
 * Times of one page's lifecycle steps, since the page's trace was first found.
 */
class PageTrace(val name: String) {
    val startedAt: Long = SystemClock.elapsedRealtime()
    val onCreate = Step("onCreate")
    val onCreateView = Step("onCreateView")
    val onViewCreated = Step("onViewCreated")
    val onResume = Step("onResume")
    val onFirstDraw = Step("onFirstDraw")

    inner class Step(val name: String) {
        /** Milliseconds after the trace started; -1 until tracked. Only the first call counts. */
        var elapsed: Long = -1L
            private set

        fun track() {
            if (elapsed < 0) {
                elapsed = SystemClock.elapsedRealtime() - startedAt
            }
        }
    }
}

object PageTraces {
    val traces = HashMap<String, PageTrace>()
}

/**
 * The trace for this page, started on the first call; null for a page without a name.
 */
fun find(page: Labeled): PageTrace? {
    val name = page.name2
    if (name.isNullOrEmpty()) return null
    return synchronized(PageTraces.traces) { PageTraces.traces.getOrPut(name) { PageTrace(name) } }
}
