// Library names: material3's composition locals that a clickable Surface provides, under the short names
// compiled code reads: x_2.b LocalAbsoluteTonalElevation, h_2.a LocalContentColor; a(value) on a local is
// provides(value).
package J0

import androidx.compose.material3.LocalAbsoluteTonalElevation
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.ProvidedValue
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp

object x_2 {
    @JvmField val b: ProvidableCompositionLocal<Dp> = LocalAbsoluteTonalElevation
}

object h_2 {
    @JvmField val a: ProvidableCompositionLocal<Color> = LocalContentColor
}

fun <T> ProvidableCompositionLocal<T>.a(value: T): ProvidedValue<T> = provides(value)
