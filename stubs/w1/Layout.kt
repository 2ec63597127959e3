// Library names: Compose layout (androidx.compose.ui.layout) under the short names that compiled code
// uses: O_2 MeasurePolicy, N_2 Measurable, P_2 MeasureResult, Q_2 MeasureScope, i_2/V_2 ContentScale
// (its companion's scales in declaration order: a Crop, b Fit, c FillHeight, d FillWidth, e Inside, f None,
// g FillBounds). Kotlin callers `import w1.*` for the members.
package w1

import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope

typealias O_2 = MeasurePolicy
typealias N_2 = Measurable
typealias P_2 = MeasureResult
typealias Q_2 = MeasureScope
typealias i_2 = ContentScale
typealias V_2 = ContentScale

val ContentScale.Companion.a: ContentScale get() = Crop
val ContentScale.Companion.b: ContentScale get() = Fit
val ContentScale.Companion.c: ContentScale get() = FillHeight
val ContentScale.Companion.d: ContentScale get() = FillWidth
val ContentScale.Companion.e: ContentScale get() = Inside
val ContentScale.Companion.f: ContentScale get() = None
val ContentScale.Companion.g: ContentScale get() = FillBounds

typealias b0_2 = androidx.compose.ui.layout.Placeable
