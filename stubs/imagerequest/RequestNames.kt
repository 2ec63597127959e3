// Library names: Coil 2's ImageRequest.Builder; `transition = factory` sets its
// transitionFactory (`import imagerequest.transition`).
package imagerequest

import coil.request.ImageRequest
import coil.transition.Transition

var ImageRequest.Builder.transition: Transition.Factory
    get() = throw UnsupportedOperationException("write-only")
    set(value) { transitionFactory(value) }
