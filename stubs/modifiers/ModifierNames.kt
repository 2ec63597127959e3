// Library names: Modifier (androidx.compose.ui) and Composer.materialize under the names that modifiers importers use.
package modifiers

typealias ModifierMaterializer = ui.ComposedModifiers
