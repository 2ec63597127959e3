// Library name: Coil's rememberAsyncImagePainter (coil.compose) under the short name i5.m_2.e(model, composer).
package i5

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.painter.Painter
import coil.compose.rememberAsyncImagePainter

object m_2 {
    @JvmStatic
    fun e(model: Any?, composer: Composer): Painter = composer.callComposable { rememberAsyncImagePainter(model) }
}
