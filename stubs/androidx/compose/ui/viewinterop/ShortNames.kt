// Library name: compose-ui's AndroidView(factory, modifier, update) in compiled form (composer, changed, default mask), as
// app.pricing.ui.ScreenLambda hosts the rest page's player view: runs the real one with the given composer.
package androidx.compose.ui.viewinterop

import android.content.Context
import android.view.View
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object a_2 {
    @Suppress("UNCHECKED_CAST", "UNUSED_PARAMETER")
    @JvmStatic
    fun a(factory: Function1<*, *>, modifier: Modifier?, update: Function1<*, *>?, composer: Composer, changed: Int, defaults: Int) {
        val content: @Composable () -> Unit = {
            AndroidView(factory as (Context) -> View, modifier ?: Modifier, (update as ((View) -> Unit)?) ?: {})
        }
        (content as (Composer, Int) -> Unit).invoke(composer, 0)
    }
}
