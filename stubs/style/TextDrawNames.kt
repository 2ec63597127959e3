// Library names: Compose's TextDecoration (none = None), and NoForeground, the text
// foreground that is not set (the library's internal TextForegroundStyle.Unspecified), as MainLambda kind 6 reads them.
package style

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.text.style.TextDecoration

val TextDecoration.Companion.none: TextDecoration get() = TextDecoration.None

/** A text's foreground: a brush with its alpha, or a packed colour. */
interface Foreground {
    fun brush(): Brush?
    fun alpha(): Float
    fun color(): Long
}

class NoForeground private constructor() : Foreground {
    override fun brush(): Brush? = null
    override fun alpha(): Float = Float.NaN
    override fun color(): Long = androidx.compose.ui.graphics.Color.Unspecified.value.toLong()

    companion object {
        @JvmField val instance = NoForeground()
    }
}
