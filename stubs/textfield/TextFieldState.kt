// Stands in for Compose foundation's internal text-field layout state (TextLayoutState) as app.helpers.AppUtils'
// copies of its handwriting-gesture lookups read it: the current layout result and the text's layout coordinates.
package textfield

import androidx.compose.runtime.State
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.TextLayoutResult

class TextFieldState(
    var layout: State<TextLayoutResult>? = null,
    var coordinates: LayoutCoordinates? = null
) {
    fun layoutResult(): State<TextLayoutResult>? = layout
    fun layoutCoordinates(): LayoutCoordinates? = coordinates
}
