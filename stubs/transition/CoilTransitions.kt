// Library name: Coil 2's crossfade transition factory under transition.Transitions.Crossfade.
package transition

import coil.transition.Transition

object Transitions {
    @JvmField val Crossfade: Transition.Factory = crossfade.Crossfade.INSTANCE
}
