// Library name: a composable lambda (Compose runtime's ComposableLambda) under the name ui.dialog.RatingDialogUi types a box's content by.
package blocks

typealias ScopedContent = androidx.compose.runtime.internal.ComposableLambda
