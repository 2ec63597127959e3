// Library names: Modifier (androidx.compose.ui) and Composer.materialize under the names that app.ui importers use.
package app.ui

typealias ModifierMaterializer = ui.ComposedModifiers
