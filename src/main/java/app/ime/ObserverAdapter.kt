/*
 * Bridges lifecycle events to two different sets of collaborators, chosen by kind, with every
 * field cast to the type that kind expects. For kind 0, ON_CREATE attaches a keyboard layout
 * listener to a container and posts a task to the session view, and ON_DESTROY undoes both and
 * unregisters the observer. For any other kind, ON_CREATE launches a coroutine, ON_START opens a
 * latch and unpauses an InsetsHolder, ON_STOP pauses it again, and ON_DESTROY cancels it. Pairing
 * a kind with the wrong field types fails with ClassCastException at the first cast.
 */
package app.ime

import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.activity.ChooseCombiner
import app.animation.InsetsAnimation
import app.animation.InsetsHolder
import app.dispatch4.TaskDispatcher
import app.review2.ReportSession
import app.util7.WorkoutResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.launch

/**
 * Adapter for lifecycle events. Kind 0 manages the keyboard layout listener and the popup;
 * any other kind pauses, resumes and cancels the [InsetsHolder] along the lifecycle.
 */
class ObserverAdapter(
    private val view: Any,     // root container or coroutine scope
    private val listener: Any?,     // keyboard listener or pausable InsetsAnimation
    private val holder: Any,     // ReportSession or InsetsHolder
    private val popup: Any,     // popup or captured reference
    private val owner: Any,     // lifecycle owner or view
    private val kind: Int
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val p = popup as PopupWindow
                val l = listener as KeyboardVisibilityListener
                val v = view as FrameLayout

                if (event == Lifecycle.Event.ON_CREATE) {
                    // Trigger: Start listening to layout changes
                    v.viewTreeObserver.addOnGlobalLayoutListener(l)
                    val h = holder as ReportSession
                    // Posted rather than run inline, so the dispatcher runs from the view's
                    // message queue after this callback has returned.
                    val dispatcher = TaskDispatcher(19, p, h)
                    (h.view).post(dispatcher)
                } else if (event == Lifecycle.Event.ON_DESTROY) {
                    // Trigger: Cleanup listeners to prevent leaks
                    p.dismiss()
                    v.viewTreeObserver.removeOnGlobalLayoutListener(l)
                    val sourceOwner = owner as LifecycleOwner
                    // Unregisters from the owner field rather than from source, so the observer
                    // must have been added to that same owner.
                    sourceOwner.lifecycle.removeObserver(this)
                }
            }

            else -> {
                when (event) {
                    Lifecycle.Event.ON_CREATE -> {
                        val scope = view as CoroutineScope
                        // UNDISPATCHED runs the block on the calling thread up to its first
                        // suspension, so it starts before onStateChanged returns.
                        val startMode = CoroutineStart.UNDISPATCHED
                        val session = popup as Ref.ObjectRef<*>
                        val loop = holder as InsetsHolder
                        val ownerView = owner as View

                        // Trigger: Launch the lifecycle-bound job without dispatching
                        scope.launch(
                            start = startMode,
                            block = ChooseCombiner(session, loop, source, this@ObserverAdapter, ownerView, null, 7)
                        )
                    }

                    Lifecycle.Event.ON_START -> {
                        val c = listener as InsetsAnimation?
                        if (c != null) {
                            val b: WorkoutResult = c.latch
                            synchronized(b.lock) {
                                // The latch opens only once; repeated ON_START events see isOpen
                                // and skip this block.
                                if (!b.isOpen) {
                                    val temp = b.awaiters as ArrayList<Continuation<Unit>>
                                    // Swapping lists detaches the current awaiters while new ones
                                    // go into the spare list. The resumes below happen while
                                    // b.lock is still held.
                                    b.awaiters = b.spareList
                                    b.spareList = temp
                                    b.isOpen = true
                                    temp.forEach {
                                        it.resume(Unit)
                                    }
                                    // The emptied list is now stored as spareList, so clearing it
                                    // readies it for the next swap.
                                    temp.clear()
                                }
                            }
                        }
                        val d = holder as InsetsHolder
                        var session: CancellableContinuation<Unit>? = null
                        synchronized(d.lock) {
                            if (d.isPaused) {
                                d.isPaused = false
                                // An awaiter is taken only when the holder was actually paused;
                                // otherwise session stays null and nothing is resumed.
                                session = d.takeAwaiterLocked()
                            }
                        }
                        // Resumed after leaving d.lock, so the continuation is not resumed while
                        // the lock is held.
                        session?.resume(Unit)
                    }

                    Lifecycle.Event.ON_STOP -> {
                        val h = holder as InsetsHolder
                        synchronized(h.lock) {
                            // Written under the same lock that ON_START reads, so a stop and a
                            // start on different threads see one consistent flag.
                            h.isPaused = true
                        }
                    }

                    Lifecycle.Event.ON_DESTROY -> {
                        val h = holder as InsetsHolder
                        h.cancel()
                    }

                    // These events need no action for this kind.
                    Lifecycle.Event.ON_PAUSE,
                    Lifecycle.Event.ON_RESUME,
                    Lifecycle.Event.ON_ANY -> return
                }
            }
        }
    }
}
