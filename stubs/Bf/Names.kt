// Stands in for the bounds lambda that app.dispatch5's bring-into-view copy passes along (Bf.w_2): it answers the Rect.
package Bf

class w_2(@JvmField val bounds: androidx.compose.ui.geometry.Rect?) : Function0<Any?> {
    override fun invoke(): Any? = bounds
}
