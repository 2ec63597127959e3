// Library name: Compose's TextAlign under textstyle.TextAligns: defaultAlign() is TextAlign.Start, a text's default.
package textstyle

import androidx.compose.ui.text.style.TextAlign

object TextAligns {
    @JvmStatic fun defaultAlign(): TextAlign = TextAlign.Start

    @JvmStatic fun center(): TextAlign = TextAlign.Center
}
