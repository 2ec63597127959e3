// Library names: Coil 2's compose painter and request builder as compiled code reaches them (app.helpers.AppUtils'
// remote image): the builder's data and transition set as properties (private fields in Coil, read by reflection),
// Transitions.default = no transition (Coil's default), rememberAsyncPainter = rememberAsyncImagePainter through the
// given composer, the painter's Success state, state.value = the state itself.
package imageloading

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.transition.Transition

object Transitions {
    @JvmField
    val default: Transition.Factory = Transition.Factory.NONE
}

object Painters {
    @Suppress("UNCHECKED_CAST")
    @JvmStatic
    fun rememberAsyncPainter(request: ImageRequest, composer: Composer): AsyncImagePainter {
        val block: @Composable () -> AsyncImagePainter = { rememberAsyncImagePainter(request) }
        return (block as (Composer, Int) -> AsyncImagePainter).invoke(composer, 0)
    }
}

val AsyncImagePainter.State.value: AsyncImagePainter.State
    get() = this

private fun ImageRequest.Builder.field(name: String): Any? =
    ImageRequest.Builder::class.java.getDeclaredField(name).also { it.isAccessible = true }.get(this)

var ImageRequest.Builder.data: Any?
    get() = field("data")
    set(value) {
        data(value)
    }

var ImageRequest.Builder.transition: Transition.Factory
    get() = field("transitionFactory") as Transition.Factory
    set(value) {
        transitionFactory(value)
    }
