// Library name: Compose's MultiMeasureLayout (androidx.compose.ui.layout; the layout of an inline
// ConstraintLayout) in compiled form under the short name w1.i0_2.a(modifier, content, measurePolicy, composer, changed).
package w1

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout

object i0_2 {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER", "UNCHECKED_CAST", "DEPRECATION")
    fun a(modifier: Modifier, content: Function2<*, *, *>, measurePolicy: MeasurePolicy, composer: Composer, changed: Int) {
        val body = content as Function2<Composer, Int, Any?>
        composer.callComposable {
            MultiMeasureLayout(modifier, { body.invoke(androidx.compose.runtime.currentComposer, 0) }, measurePolicy)
        }
    }
}
