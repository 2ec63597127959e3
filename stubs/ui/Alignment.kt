// Library names: androidx.compose.ui.Alignment under the name that compiled-form Compose code imports
// from ui. The type is the real Alignment (its companion gives TopStart, Center, ...); the lower-case
// names that the callers read are the companion's alignments under other casings (import ui.<name>).
package ui

typealias Alignment = androidx.compose.ui.Alignment

val androidx.compose.ui.Alignment.Companion.topStart: androidx.compose.ui.Alignment get() = TopStart
val androidx.compose.ui.Alignment.Companion.top: androidx.compose.ui.Alignment.Vertical get() = Top
val androidx.compose.ui.Alignment.Companion.start: androidx.compose.ui.Alignment.Horizontal get() = Start
val androidx.compose.ui.Alignment.Companion.center: androidx.compose.ui.Alignment get() = Center
val androidx.compose.ui.Alignment.Companion.centerStart: androidx.compose.ui.Alignment get() = CenterStart
val androidx.compose.ui.Alignment.Companion.centerVertically: androidx.compose.ui.Alignment.Vertical get() = CenterVertically
val androidx.compose.ui.Alignment.Companion.centerHorizontally: androidx.compose.ui.Alignment.Horizontal get() = CenterHorizontally
/** Column's default horizontal alignment. */
val androidx.compose.ui.Alignment.Companion.defaultHorizontal: androidx.compose.ui.Alignment.Horizontal get() = Start
/** Box's default content alignment. */
val androidx.compose.ui.Alignment.Companion.boxAlignment: androidx.compose.ui.Alignment get() = TopStart
/** Box's default content alignment. */
val androidx.compose.ui.Alignment.Companion.Default: androidx.compose.ui.Alignment get() = TopStart
