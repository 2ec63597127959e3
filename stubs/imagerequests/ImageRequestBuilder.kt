// Library names: Coil 2's ImageRequest.Builder under the package imagerequests; its transition factory set as a property
// (`import imagerequests.transitionFactory`; the data property is imageloading.data).
package imagerequests

import coil.transition.Transition

typealias ImageRequestBuilder = coil.request.ImageRequest.Builder

var ImageRequestBuilder.transitionFactory: Transition.Factory
    get() = ImageRequestBuilder::class.java.getDeclaredField("transitionFactory").also { it.isAccessible = true }.get(this) as Transition.Factory
    set(value) {
        transitionFactory(value)
    }
