// Library names: Coil 2's crossfade transition factory under crossfade.Crossfade.INSTANCE.
package crossfade

import coil.transition.CrossfadeTransition
import coil.transition.Transition

object Crossfade {
    val INSTANCE: Transition.Factory = CrossfadeTransition.Factory()
}
