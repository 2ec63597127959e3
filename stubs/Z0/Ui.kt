// Library names: short names of androidx.compose.ui (Modifier, Alignment, composed modifiers)
// that the app's compiled-form Compose code uses; each points at the real class.
package Z0

import androidx.compose.runtime.Composer
import androidx.compose.ui.AbsoluteAlignment
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize

typealias n_2 = Modifier.Companion
typealias Modifier = androidx.compose.ui.Modifier

/** Modifier.Companion under its short name: n_2.a is the empty Modifier. */
val Modifier.Companion.a: Modifier.Companion get() = this

/** Alignment.Companion: the alignments under their short names. */
object c_2 {
    @JvmField val a: Alignment = Alignment.TopStart
    @JvmField val b: Alignment = Alignment.TopCenter
    @JvmField val c: Alignment = Alignment.TopEnd
    @JvmField val d: Alignment = Alignment.CenterEnd
    @JvmField val e: Alignment = Alignment.Center
    @JvmField val f: Alignment = Alignment.CenterStart
    @JvmField val i: Alignment = Alignment.BottomStart
    @JvmField val v: Alignment = Alignment.BottomCenter
    @JvmField val w: Alignment = Alignment.BottomEnd
    @JvmField val X: Alignment.Vertical = Alignment.Top
    @JvmField val Y: Alignment.Vertical = Alignment.CenterVertically
    @JvmField val Z: Alignment.Vertical = Alignment.Bottom
    @JvmField val j0: Alignment.Horizontal = Alignment.Start
    @JvmField val k0: Alignment.Horizontal = Alignment.CenterHorizontally
    @JvmField val l0: Alignment.Horizontal = Alignment.End
}

/** Composed modifiers: c materializes a modifier for a node, a builds a composed one. */
object a_2 {
    @JvmField val a: Alignment = AbsoluteAlignment.TopLeft
    @JvmField val b: Alignment = AbsoluteAlignment.TopRight

    @JvmStatic
    fun c(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, factory: Function3<*, *, *, *>): Modifier =
        modifier.composed(factory = factory as @androidx.compose.runtime.Composable Modifier.() -> Modifier)
}

/** Modifier.then(other) under its short name d. */
fun Modifier.d(other: Modifier): Modifier = then(other)
