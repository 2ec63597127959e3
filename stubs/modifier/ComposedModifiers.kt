// Library names: Compose's composed modifiers (androidx.compose.ui) under the name that compiled-form
// Compose code imports from modifier: materialize (Composer.materialize) and composed.
package modifier

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize

object ComposedModifiers {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)
}
