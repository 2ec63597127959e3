/*
 * Applies page requests to the fragment manager, keeping one fragment per page inside containerId,
 * tagged with the page's name. The controller registers itself on the owner's lifecycle when it is
 * built and records the latest event. applyOperation checks that record and drops the request
 * unless the owner was last created, started or resumed. Each accepted request becomes at most one
 * committed transaction.
 */
package app.fragment

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class PageFragmentController(
    private val containerId: Int,
    private val fragmentManager: FragmentManager,
    lifecycleOwner: LifecycleOwner,
) : LifecycleEventObserver {
    /**
     * This stays null until the first event arrives. addObserver delivers the owner's catch-up
     * events at once, so an owner that has already started sets it during construction.
     */
    private var lifecycleEvent: Lifecycle.Event? = null

    init {
        lifecycleOwner.lifecycle.addObserver(this)
    }

    fun applyOperation(state: PageOperation) {
        val page = state.page
        val tag = page.name
        val op = state.op
        // Created lazily, only when Show finds no fragment with this tag.
        val factory: () -> Fragment = { state.page.createFragment() }

        // Transactions run only while the last lifecycle event was create, start or resume
        val canTransact = lifecycleEvent == Lifecycle.Event.ON_CREATE ||
                lifecycleEvent == Lifecycle.Event.ON_START ||
                lifecycleEvent == Lifecycle.Event.ON_RESUME

        // Requests that come before any event, or after ON_PAUSE, ON_STOP or ON_DESTROY, are
        // dropped rather than queued. For example, a Show sent while the owner is paused never
        // reaches the manager.
        if (!canTransact) return
        val fm = fragmentManager
        val f = fm.findFragmentByTag(tag)

        when (op) {
            ViewEventType.Show -> {
                if (f != null) {
                    fm.commit { show(f) }
                } else {
                    val fragment = factory()
                    fm.commit {
                        add(containerId, fragment, tag)
                    }
                }
                return
            }

            // Hide or Remove on a tag with no fragment does nothing.
            ViewEventType.Hide -> {
                if (f != null) {
                    fm.commit { hide(f) }
                }
                return
            }

            ViewEventType.Remove -> {
                if (f != null) {
                    fm.commit { remove(f) }
                }
                return
            }
        }
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        lifecycleEvent = event
    }
}
