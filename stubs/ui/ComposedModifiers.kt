// Library names: Compose's composed modifiers (androidx.compose.ui) under the name that compiled-form
// Compose code imports from ui: materialize (Composer.materialize) and composed.
package ui

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.materialize

object ComposedModifiers {
    @JvmStatic
    fun materialize(composer: Composer, modifier: Modifier): Modifier = composer.materialize(modifier)

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun composed(modifier: Modifier, factory: Function3<*, *, *, *>): Modifier =
        modifier.composed(factory = factory as @androidx.compose.runtime.Composable Modifier.() -> Modifier)
}

/** ComposedModifiers under its file-class name (ComposedModifierKt.materialize). */
typealias ComposedModifierKt = ComposedModifiers
