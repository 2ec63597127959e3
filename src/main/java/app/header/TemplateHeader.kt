package app.header

import M0.callComposable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.style.AppTextStyles

/** The activity template list's header item in compiled form (app.screens.MultiLambda kind 11). */
object TemplateHeader {
    /** The template's [title] on its theme [color], full width, in the app's title style. */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun Header(modifier: Modifier?, title: String, color: Color, composer: Composer, changed: Int) =
        composer.callComposable {
            Box((modifier ?: Modifier).fillMaxWidth().background(color)) {
                Text(title, Modifier.padding(horizontal = 20.dp, vertical = 16.dp), style = AppTextStyles.title)
            }
        }
}
