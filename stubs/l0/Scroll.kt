// Library name: Compose foundation's ScrollState (androidx.compose.foundation) under the short name l0.h0_2;
// a constructor call h0_2(initial) builds it.
package l0

typealias h0_2 = androidx.compose.foundation.ScrollState

/** ScrollState.Saver under its short name i. */
val androidx.compose.foundation.ScrollState.Companion.i: androidx.compose.runtime.saveable.Saver<androidx.compose.foundation.ScrollState, *>
    get() = androidx.compose.foundation.ScrollState.Saver

/** The scroll state's own interaction source (internalInteractionSource) under its short name c. */
@Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
val androidx.compose.foundation.ScrollState.c: androidx.compose.foundation.interaction.MutableInteractionSource
    get() = internalInteractionSource
