// Stand-ins for Compose UI platform internals as app.dispatch.DispatchFunction's kinds use them: the configuration and
// density callbacks that a composition registers (kinds 12, 13: they keep the latest configuration); the text-input
// session scope and its owner (kinds 14, 15: lock, disposed flag, weak request list; the owner's current session and
// host); the choreographer frame dispatcher, its awaiting callbacks and the frame clock (kinds 16, 17); the view lookup
// of a focus search (kind 18: the first view under a root, skipping one child, that the matcher accepts); the view
// tree's owners and the lifecycle-bound wrapped composition with its content (last kind).
package platform

import android.content.ComponentCallbacks
import android.content.res.Configuration
import android.view.Choreographer
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import focus.IdMatcher
import java.util.concurrent.atomic.AtomicReference
import tasks.IndexedAction
import textinput.TextInputNode

open class ConfigurationCallbacks : ComponentCallbacks {
    var configuration: Configuration? = null
        private set

    override fun onConfigurationChanged(newConfig: Configuration) {
        configuration = Configuration(newConfig)
    }

    @Deprecated("Deprecated in Java")
    override fun onLowMemory() {}
}

class DensityCallbacks : ConfigurationCallbacks()

class InputSessionScope(@JvmField val node: TextInputNode, @JvmField val action: IndexedAction) {
    @JvmField val lock = Any()
    @JvmField var disposed = false
    @JvmField val requests = RequestList()

    /** The session's requests as the runtime's MutableVector holds them: content and size. */
    class RequestList {
        var content: Array<Any?> = arrayOfNulls(4)
            private set
        var size = 0
            private set

        fun add(entry: node.WeakEntry) {
            if (size == content.size) content = content.copyOf(size * 2)
            content[size++] = entry
        }

        fun clear() {
            content.fill(null)
            size = 0
        }
    }
}

class InputSessionOwner(host: Host) {
    @JvmField val sessionHolder = SessionHolder(host)

    /** The owner's input service as MultiStateSuspendLambda kind 12 starts a session on it (InputServiceNames.kt). */
    @JvmField val inputService = InputService(sessionHolder)

    fun interface Host {
        fun stop()
    }

    class SessionHolder(@JvmField val host: Host) {
        @JvmField val current = AtomicReference<Any?>(null)
    }
}

class FrameAwaiter(private val onFrame: (Long) -> Unit) : Choreographer.FrameCallback {
    override fun doFrame(frameTimeNanos: Long) = onFrame(frameTimeNanos)
}

class FrameDispatcher {
    @JvmField val lock = Any()
    @JvmField val pendingCallbacks = ArrayList<FrameAwaiter>()
}

class FrameClock(@JvmField val choreographer: Choreographer)

object ViewLookup {
    @JvmStatic
    fun findMatching(root: View, matcher: IdMatcher, skipped: View?): View? {
        if (root !== skipped && matcher.matches(root)) return root
        if (root is ViewGroup) {
            for (i in 0 until root.childCount) {
                val child = root.getChildAt(i)
                if (child === skipped) continue
                val found = findMatching(child, matcher, skipped)
                if (found != null) return found
            }
        }
        return null
    }
}

class ViewTreeOwners(@JvmField val lifecycleOwner: OwnerRef) {
    class OwnerRef(private val owner: LifecycleOwner) {
        fun lifecycle(): LifecycleRef = LifecycleRef(owner.lifecycle)
    }

    class LifecycleRef(@JvmField val lifecycle: Lifecycle) {
        fun currentState(): Lifecycle.State = lifecycle.currentState
        fun addObserver(observer: LifecycleEventObserver) = lifecycle.addObserver(observer)
    }
}

class WrappedComposition(@JvmField val original: ContentHolder) : LifecycleEventObserver {
    @JvmField var disposed = false
    @JvmField var lastContent: Function2<Any?, Any?, Any?>? = null
    @JvmField var addedToLifecycle: Any? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) disposed = true
    }

    /** The composition the wrapper hands its content to. */
    class ContentHolder {
        var content: Any? = null
            private set

        fun setContent(content: Any?) {
            this.content = content
        }
    }
}

class WrappedContent(@JvmField val composition: WrappedComposition, @JvmField val content: Any?, @JvmField val kind: Int)
