// Library names: a packed Velocity's x, y and its text form (velocitypack.VelocityPacking packs it).
package units

object VelocityValues {
    @JvmStatic fun x(velocity: Long): Float = Float.fromBits((velocity shr 32).toInt())
    @JvmStatic fun y(velocity: Long): Float = Float.fromBits(velocity.toInt())
    @JvmStatic fun format(velocity: Long): String = "(" + x(velocity) + ", " + y(velocity) + ") px/sec"
}
