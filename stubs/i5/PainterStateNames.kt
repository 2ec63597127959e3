// Library names: Coil's AsyncImagePainter and its load state under the short names compiled code uses;
// n0 is the painter's state as a Compose State (TopPageKt reads n0.value).
package i5

import androidx.compose.runtime.State
import coil.compose.AsyncImagePainter

val AsyncImagePainter.n0: State<AsyncImagePainter.State>
    get() = object : State<AsyncImagePainter.State> {
        override val value: AsyncImagePainter.State get() = this@n0.state
    }
