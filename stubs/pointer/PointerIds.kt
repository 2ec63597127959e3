// Library name: Compose ui's PointerId comparison as a packed Long: matches(id, value) = id.value == value.
package pointer

import androidx.compose.ui.input.pointer.PointerId

object PointerIds {
    @JvmStatic fun matches(id: PointerId, value: Long): Boolean = id.value == value
}
