// Library names: Modifier (androidx.compose.ui) and Composer.materialize under the names that core importers use.
package core

typealias ModifierMaterializer = ui.ComposedModifiers

/** Modifier.then under its compiled name chain (`import core.chain`; ui.dialog.RatingDialogUi's weighted text). */
fun androidx.compose.ui.Modifier.chain(other: androidx.compose.ui.Modifier): androidx.compose.ui.Modifier = then(other)
