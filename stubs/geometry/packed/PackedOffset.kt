// Library name: Compose's Offset operations on a packed Long (x's float bits high, y's low) as Java code calls them
// (app.workout.review.DesignerSmallFlameNode; Java sees neither the geometry.PackedOffset typealias nor Offset's mangled
// statics): areEqual = Offset equality, format = Offset.toString.
package geometry.packed

import androidx.compose.ui.geometry.Offset

object PackedOffset {
    @JvmStatic
    fun areEqual(first: Long, second: Long): Boolean = first == second

    @JvmStatic
    fun format(packed: Long): String =
        Offset(Float.fromBits((packed ushr 32).toInt()), Float.fromBits(packed.toInt())).toString()
}
