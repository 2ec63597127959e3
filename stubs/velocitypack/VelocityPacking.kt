// Library name: Compose ui's Velocity(x, y) in its packed Long form (x's float bits high, y's low).
package velocitypack

object VelocityPacking {
    @JvmStatic fun pack(x: Float, y: Float): Long =
        (x.toRawBits().toLong() shl 32) or (y.toRawBits().toLong() and 0xffffffffL)
}
