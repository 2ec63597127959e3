// Library names: Coil's size types under Coil 3's package (the build serves Coil 2, whose coil.size holds the same
// Size(width, height), Size.ORIGINAL, Dimension.Undefined and Dimension(px) = Dimension.Pixels(px)). Dimension is an
// object here because its callers only build values (Dimension(px), Dimension.Undefined), and a nested object can't be
// reached through a typealias.
package coil3.size

object Dimension {
    operator fun invoke(px: Int): coil.size.Dimension = coil.size.Dimension.Pixels(px)

    @JvmField
    val Undefined: coil.size.Dimension = coil.size.Dimension.Undefined
}
