/*
 * Holds a glow colour and draw padding for overscroll drawing, with equality, hashing and text
 * form over both fields. Every instance sets both fields to the same constants, so any two
 * instances compare equal.
 */
package app.ui.effects

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.ui.graphics.Color

/**
 * Glow colour and draw padding used for overscroll effects.
 */
class OverscrollConfig {
    val glowColor: Color = Color(0xFF666666)
    val drawPadding: PaddingValues = PaddingValues()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other == null || other.javaClass != OverscrollConfig::class.java) {
            return false
        }
        val overscrollConfiguration = other as OverscrollConfig
        return this.glowColor == overscrollConfiguration.glowColor && this.drawPadding == overscrollConfiguration.drawPadding
    }

    override fun hashCode(): Int {
        // The result is padding hash plus 31 times colour hash, so instances that are equal under
        // equals also share a hash.
        return this.drawPadding.hashCode() + this.glowColor.hashCode() * 31
    }

    override fun toString(): String {
        return "OverscrollConfiguration(glowColor=" + this.glowColor + ", drawPadding=" + this.drawPadding + ')'
    }
}
