// Library names: Modifier (androidx.compose.ui) and Composer.materialize under the names that ui.modifier importers use.
package ui.modifier

typealias ModifierMaterializer = ui.ComposedModifiers

typealias Modifier = androidx.compose.ui.Modifier
