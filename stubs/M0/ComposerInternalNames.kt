// Stand-ins for the Compose runtime's private composer and slot-table internals as app.compose.LambdaDispatcher2 kinds
// 7 and 8 (ComposerImpl's bodies merged into the app) and LambdaDispatcher kind 11 read them: F0_2 a slot table, a0_2
// a movable-content state handed along, a_2 an anchor (its group's location), J0_2 a slot writer (t its current group,
// a(n) moves on n groups, c(anchor) the anchor's group, slots its slots by index), and the composer's private fields under their short names
// (M its change-list writer: b the change list, e whether the root group starts implicitly; G the slot table it reads
// while inserting, o the saved group indices, v the saved scopes), which the runtime keeps private: each composer's are
// held here beside it.
package M0

import androidx.compose.runtime.Composer
import java.util.WeakHashMap

class F0_2

class a0_2

class a_2(@JvmField var location: Int = 0)

class J0_2 {
    @JvmField var t: Int = 0
    @JvmField val slots = HashMap<Int, Any?>()

    fun a(amount: Int) {
        t += amount
    }

    fun c(anchor: a_2): Int = anchor.location
}

class ChangeListWriter {
    @JvmField var b: Any? = null
    @JvmField var e: Boolean = false
}

class ComposerInternals {
    @JvmField val M = ChangeListWriter()
    @JvmField var G: Any? = null
    @JvmField var o: IntArray? = null
    @JvmField var v: Any? = null
}

private val composerInternals = WeakHashMap<Composer, ComposerInternals>()

private fun internalsOf(composer: Composer): ComposerInternals =
    synchronized(composerInternals) { composerInternals.getOrPut(composer) { ComposerInternals() } }

val Composer.M: ChangeListWriter get() = internalsOf(this).M

var Composer.G: Any?
    get() = internalsOf(this).G
    set(value) { internalsOf(this).G = value }

var Composer.o: IntArray?
    get() = internalsOf(this).o
    set(value) { internalsOf(this).o = value }

var Composer.v: Any?
    get() = internalsOf(this).v
    set(value) { internalsOf(this).v = value }
