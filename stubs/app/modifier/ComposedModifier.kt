// Library name: Compose UI's Composer.materialize(modifier) (androidx.compose.ui) under the name that compiled-form
// code imports from app.modifier (app.guide3.BoxContentBuilder).
package app.modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.materialize

object ComposedModifier {
    @JvmStatic fun materialize(composer: Composer, modifier: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier =
        composer.materialize(modifier)
}
