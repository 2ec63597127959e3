// Library name: Compose's packed Offset equality (Offset.equals on the packed Long) as OffsetValues.isEqual.
package geometry

object OffsetValues {
    @JvmStatic fun isEqual(a: Long, b: Long): Boolean = a == b
}
