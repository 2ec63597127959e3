// Library names: Modifier (androidx.compose.ui) and Composer.materialize under the names that ui importers use.
package ui

typealias UiModifier = androidx.compose.ui.Modifier
typealias ModifierMaterializer = ui.ComposedModifiers

typealias UiAlignment = androidx.compose.ui.Alignment
