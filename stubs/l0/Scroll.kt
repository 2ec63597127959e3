// Library name: Compose foundation's ScrollState (androidx.compose.foundation).
package l0

/** ScrollState.Saver under its short name i. */
val androidx.compose.foundation.ScrollState.Companion.i: androidx.compose.runtime.saveable.Saver<androidx.compose.foundation.ScrollState, *>
    get() = androidx.compose.foundation.ScrollState.Saver

/** The scroll state's own interaction source (internalInteractionSource) under its short name c. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
val androidx.compose.foundation.ScrollState.c: androidx.compose.foundation.interaction.MutableInteractionSource
    get() = internalInteractionSource

/** The tap indication delay (foundation's TapIndicationDelay: the platform tap timeout), under l0.s.a. */
object s {
    @JvmField val a: Long = android.view.ViewConfiguration.getTapTimeout().toLong()
}

/** Stands in for a clickable node's state under l0.r_2 (y0: its current press interaction). */
class r_2 {
    @JvmField var y0: Any? = null
}
