// Library names: Compose UI text's font classes under the short names that compiled code uses: FontFamily,
// FontWeight, FontStyle and FontSynthesis (a = the value), FontFamily.Resolver (b = resolve with the
// style and synthesis values), and A_2 an immutable typeface state.
package N1

import androidx.compose.runtime.State
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontSynthesis
import androidx.compose.ui.text.font.FontWeight

val FontStyle.a: Int get() = value
/** FontSynthesis's flags (internal): None 0, Weight 1, Style 2, All 0xffff. */
val FontSynthesis.a: Int
    get() = when (this) {
        FontSynthesis.None -> 0
        FontSynthesis.Weight -> 1
        FontSynthesis.Style -> 2
        else -> 0xffff
    }

private fun synthesisOf(flags: Int): FontSynthesis = when (flags) {
    0 -> FontSynthesis.None
    1 -> FontSynthesis.Weight
    2 -> FontSynthesis.Style
    else -> FontSynthesis.All
}

fun FontFamily.Resolver.b(family: FontFamily?, weight: FontWeight, style: Int, synthesis: Int): State<Any> =
    resolve(family, weight, FontStyle(style), synthesisOf(synthesis))

/** A resolved typeface that never changes (TypefaceResult.Immutable): its typeface in a. */
class A_2(@JvmField val a: Any) : State<Any> {
    override val value: Any get() = a
}
