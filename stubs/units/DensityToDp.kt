// Library name: Density's Int.toDp() in the call form density.toDp(px), answering the dp value (WorkoutComposables'
// navigation bar inset).
package units

fun androidx.compose.ui.unit.Density.toDp(px: Int): Float = px.toDp().value
