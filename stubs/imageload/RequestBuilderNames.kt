// Library name: Coil 2's ImageRequest.Builder.transitionFactory(factory) set as a property (`import imageload.transitionFactory`);
// the builder keeps the factory in a private field, read back by reflection.
package imageload

import coil.transition.Transition

var coil.request.ImageRequest.Builder.transitionFactory: Transition.Factory
    get() = coil.request.ImageRequest.Builder::class.java.getDeclaredField("transitionFactory").also { it.isAccessible = true }.get(this) as Transition.Factory
    set(value) {
        transitionFactory(value)
    }
