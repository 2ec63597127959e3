/*
 * Holds one fixed string and serves it through three interfaces: as a wheel label that ignores the
 * item, through c, and through i, which throws.
 */
package app.myplan.stage

import J6.p_2
import P6.a_2
import com.facebook.FacebookException
import com.facebook.a
import com.bumptech.glide.H
import com.google.gson.JsonIOException
import com.google.gson.internal.m_2
import wheel.WheelLabeler

class StringValueHolder(val value: String, val kind: Int) : WheelLabeler, m_2, p_2 {
    override fun label(item: Any): String {
        return this.value
    }

    override fun c(enabled: Boolean) {
        FacebookException.a
        if (enabled) {
            // Any exception from parsing or passing on the value is swallowed, so a bad string
            // leaves c without effect.
            try {
                val data = a_2(this.value)
                if (data.b != null && data.c != null) {
                    com.bumptech.glide.c_2.H(data.a, data.toString())
                }
            } catch (e: Exception) {
            }
        }
    }

    override fun i(): Any {
        // Every kind yields a JsonIOException with value as its message.
        throw when (kind) {
            1 -> {
                JsonIOException(this.value)
            }
            2 -> {
                JsonIOException(this.value)
            }
            3 -> {
                JsonIOException(this.value)
            }
            else -> {
                JsonIOException(this.value)
            }
        }
    }
}
