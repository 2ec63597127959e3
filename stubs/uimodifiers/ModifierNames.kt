// Library names: Modifier (androidx.compose.ui) and Composer.materialize under the names that uimodifiers importers use.
package uimodifiers

typealias UiModifier = androidx.compose.ui.Modifier
typealias ModifierMaterializer = ui.ComposedModifiers
