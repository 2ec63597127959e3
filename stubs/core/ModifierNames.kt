// Library names: Modifier (androidx.compose.ui) and Composer.materialize under the names that core importers use.
package core

typealias UiModifier = androidx.compose.ui.Modifier
typealias ModifierMaterializer = ui.ComposedModifiers
