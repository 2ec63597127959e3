package app.dispatch2
import androidx.compose.ui.graphics.Color

import g1.*

class TransparentColorConverter : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? {
        // false maps to the transparent color; anything else is read as an ARGB int
        if (p1 == false) {
            return g1.s(Color.j)
        } else {
            // Any value other than false that is not an Int throws ClassCastException here.
            return g1.s(graphics.H_2.c(p1 as Int))
        }

    }

    companion object {
        @JvmField
        val INSTANCE = TransparentColorConverter()
    }
}
