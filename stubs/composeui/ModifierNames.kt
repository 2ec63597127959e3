// Library names: Modifier (androidx.compose.ui) and Composer.materialize under the names that composeui importers use.
package composeui

typealias ModifierMaterializer = ui.ComposedModifiers
