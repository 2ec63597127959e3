// Library names: Coil 2's ImageRequest.Builder under the package imagerequests; its transition factory set as a property
// (`import imagerequests.transitionFactory`; the data property is imageloading.data).
package imagerequests

import coil.transition.Transition
import coil.request.ImageRequest

var ImageRequest.Builder.transitionFactory: Transition.Factory
    get() = ImageRequest.Builder::class.java.getDeclaredField("transitionFactory").also { it.isAccessible = true }.get(this) as Transition.Factory
    set(value) {
        transitionFactory(value)
    }
