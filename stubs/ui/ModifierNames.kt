// Library names: Modifier (androidx.compose.ui) and Composer.materialize under the names that ui importers use.
package ui

typealias ModifierMaterializer = ui.ComposedModifiers
