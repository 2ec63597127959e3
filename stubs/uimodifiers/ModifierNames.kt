// Library names: Modifier (androidx.compose.ui) and Composer.materialize under the names that uimodifiers importers use.
package uimodifiers

typealias ModifierMaterializer = ui.ComposedModifiers
