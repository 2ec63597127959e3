// Library names: a layout's measure policy and the multi-measure layout that the inline ConstraintLayout
// emits (androidx.compose.ui.layout), in compiled form, as app.measure names.
package app.measure

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import androidx.compose.ui.layout.MultiMeasureLayout

object LayoutHost {
    @Suppress("UNUSED_PARAMETER", "DEPRECATION")
    @JvmStatic fun layout(modifier: Modifier, content: ComposableLambda, measurePolicy: MeasurePolicy, composer: Composer, changed: Int) =
        composer.callComposable { MultiMeasureLayout(modifier, { content.invoke(androidx.compose.runtime.currentComposer, 0) }, measurePolicy) }
}
