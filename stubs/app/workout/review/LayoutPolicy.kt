// Library name: Compose's MeasurePolicy under the name ui.compose.TextHighlightHelper casts its remembered policy to.
package app.workout.review

typealias LayoutPolicy = androidx.compose.ui.layout.MeasurePolicy
