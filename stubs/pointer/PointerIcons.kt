// Library names: Compose UI's pointer icon (androidx.compose.ui.input.pointer.PointerIcon), and a
// stand-in for its internal AndroidPointerIconType (a system pointer icon by android.view.PointerIcon type) as
// SystemPointerIcon, with the one member ui.PointerIconUpdater reads.
package pointer

class SystemPointerIcon(@JvmField val iconType: Int) : androidx.compose.ui.input.pointer.PointerIcon {
    override fun equals(other: Any?): Boolean = other is SystemPointerIcon && other.iconType == iconType

    override fun hashCode(): Int = iconType
}
