// Library names: Media3's ListenerSet (androidx.media3.common.util) as compiled code reaches it where
// TrustpilotPromptState holds its fields: Event, IterationFinishedEvent (h = invoke), Clock
// (a = createHandler, here a plain Handler on the looper), b_2.k Assertions.checkState, FlagSet.Builder e
// = build. l_2 (a listener with the flags of its events since the last iteration end) and v_2 (the
// handler that the iteration end is posted on, with b() its message holder) are private in Media3:
// stand-ins with the fields that compiled code reads.
package k3

import android.os.Handler
import android.os.Looper
import android.os.Message
import androidx.media3.common.FlagSet
import androidx.media3.common.util.Assertions
import androidx.media3.common.util.Clock
import androidx.media3.common.util.ListenerSet

fun ListenerSet.IterationFinishedEvent<Any>.h(listener: Any, flags: FlagSet) = invoke(listener, flags)

fun FlagSet.Builder.e(): FlagSet = build()

fun Clock.a(looper: Looper, callback: Handler.Callback?): v_2 = v_2(Handler(looper, callback))

object b_2 {
    @JvmStatic fun k(expression: Boolean) = Assertions.checkState(expression)

    /** The background executor (k3/BackgroundNames.kt). */
    @JvmStatic fun r(): java.util.concurrent.Executor = backgroundExecutor
}

/** a the listener, b its flags, c whether it awaits an iteration end, d released. */
class l_2(@JvmField val a: Any) {
    @JvmField var b = FlagSet.Builder()
    @JvmField var c = false
    @JvmField var d = false

    override fun equals(other: Any?) = other is l_2 && other.a == a

    override fun hashCode() = a.hashCode()
}

class v_2(@JvmField val a: Handler) {
    /** a message on its way; a() lets it go once sent. */
    class Holder {
        @JvmField var a: Message? = null
        fun a() {
            a = null
        }
    }

    companion object {
        @JvmStatic fun b() = Holder()
    }
}
