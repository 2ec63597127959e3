// Library name: Coil's rememberAsyncImagePainter (coil.compose) under the short name i5.m_2.e(model, composer), and e(model) from
// a composable caller.
package i5

import M0.callComposable
import androidx.compose.runtime.Composer
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

object m_2 {
    @JvmStatic
    fun e(model: Any?, composer: Composer): AsyncImagePainter = composer.callComposable { rememberAsyncImagePainter(model) }

    /** The same painter from a composable caller (app.guide3.WorkoutCard's icon). */
    @androidx.compose.runtime.Composable
    @JvmStatic
    fun e(model: Any?): AsyncImagePainter = rememberAsyncImagePainter(model)
}
