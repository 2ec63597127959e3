// Library name: Compose's Dp (androidx.compose.ui.unit) under the name app.exercise.GuideCardContent imports from ui.unit.
package ui.unit

typealias Dp = androidx.compose.ui.unit.Dp
