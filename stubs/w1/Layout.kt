// Library names: Compose layout (androidx.compose.ui.layout) under the short names that compiled code
// uses: MeasurePolicy, N_2 Measurable, MeasureResult, MeasureScope, i_2 ContentScale
// (its companion's scales in declaration order: a Crop, b Fit, c FillHeight, d FillWidth, e Inside, f None,
// g FillBounds). Kotlin callers `import w1.*` for the members.
package w1

import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable

typealias N_2 = Measurable
typealias i_2 = ContentScale

val ContentScale.Companion.a: ContentScale get() = Crop
val ContentScale.Companion.b: ContentScale get() = Fit
val ContentScale.Companion.c: ContentScale get() = FillHeight
val ContentScale.Companion.d: ContentScale get() = FillWidth
val ContentScale.Companion.e: ContentScale get() = Inside
val ContentScale.Companion.f: ContentScale get() = None
val ContentScale.Companion.g: ContentScale get() = FillBounds
