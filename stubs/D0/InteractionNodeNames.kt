// Library names: Compose foundation's interactions under D0: Interaction. g_2 and h_2 stand in for foundation's
// internal interaction nodes as CoroutineTaskRunner kinds 1 and 2 use them: g_2 holds the hook (n0) that runs before
// an interaction is emitted; h_2 is an interaction that runs its hooks before (o0) and after (p0) its own emission.
package D0

import androidx.compose.foundation.interaction.Interaction

open class g_2 {
    @JvmField var n0: (() -> Unit)? = null
}

open class h_2 : Interaction {
    @JvmField var o0: (() -> Unit)? = null
    @JvmField var p0: (() -> Unit)? = null
}
