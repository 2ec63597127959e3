// Library names: Coil 2's Transition.Factory.NONE (its default: no transition) under the name TransitionFactories.DEFAULT.
package imagetransitions

import coil.transition.Transition

object TransitionFactories {
    @JvmField
    val DEFAULT: Transition.Factory = Transition.Factory.NONE
}
