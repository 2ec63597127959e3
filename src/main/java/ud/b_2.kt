package ud

import androidx.compose.ui.text.TextStyle
import app.style.AppTextStyles

/** Text styles under the compiled name that hh.ComposeLambda kind 23 copies: d = the app's base style (AppTextStyles.base). */
object b_2 {
    @JvmStatic val d: TextStyle get() = AppTextStyles.base
}
