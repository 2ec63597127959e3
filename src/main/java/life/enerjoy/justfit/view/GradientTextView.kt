/*
 * Paints a text view's glyphs with a two-color linear gradient instead of a flat color. The
 * constructor reads the orientation and both colors from XML attributes, or uses one default color
 * for both ends. onLayout then turns them into a LinearGradient shader on the text paint that
 * spans the view's current width and height.
 */
package life.enerjoy.justfit.view

import android.content.Context
import android.graphics.LinearGradient
import android.graphics.Shader
import android.util.AttributeSet
import androidx.core.content.ContextCompat
import life.enerjoy.justfit.R
import androidx.appcompat.widget.AppCompatTextView

class GradientTextView : AppCompatTextView {

    /**
     * Picks the gradient direction used in onLayout; the default 0 runs top to bottom.
     */
    var orientation = 0
    var startColor = 0
    var endColor = 0

    /**
     * With no attribute set, both ends get the same default color, so the text looks solid;
     * otherwise index 2 feeds startColor and index 1 feeds endColor.
     */
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet, 0) {
        val defaultColor = ContextCompat.getColor(context, 2131100493)
        if (attributeSet == null) {
            startColor = defaultColor
            endColor = defaultColor
        } else {
            val typedArray = context.obtainStyledAttributes(attributeSet, R.styleable.ToggleButton)
            orientation = typedArray.getInt(0, 0)
            startColor = typedArray.getColor(2, defaultColor)
            endColor = typedArray.getColor(1, defaultColor)
            typedArray.recycle()
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        val width = width.toFloat()
        val height = height.toFloat()
        // The shader is only rebuilt when the bounds changed, so a new orientation or color shows
        // only after a later layout that changes the size.
        if (changed) {
            // Gradient direction: 0 top to bottom, 1 bottom to top, 3 left to right,
            // 4 right to left, 5 to 8 the diagonals
            when (orientation) {
                0 -> {
                    // CLAMP holds the end colors past the gradient line; in a 200 px tall view,
                    // text at y=0 gets startColor and text at y=200 gets endColor.
                    getPaint().shader = LinearGradient(0f, 0f, 0f, height, startColor, endColor, Shader.TileMode.CLAMP)
                }
                1 -> {
                    getPaint().shader = LinearGradient(0f, height, 0f, 0f, startColor, endColor, Shader.TileMode.CLAMP)
                }
                3 -> {
                    getPaint().shader = LinearGradient(0f, 0f, width, 0f, startColor, endColor, Shader.TileMode.CLAMP)
                }
                4 -> {
                    getPaint().shader = LinearGradient(width, 0f, 0f, 0f, startColor, endColor, Shader.TileMode.CLAMP)
                }
                5 -> {
                    getPaint().shader = LinearGradient(0f, 0f, width, height, startColor, endColor, Shader.TileMode.CLAMP)
                }
                6 -> {
                    getPaint().shader = LinearGradient(width, height, 0f, 0f, startColor, endColor, Shader.TileMode.CLAMP)
                }
                7 -> {
                    getPaint().shader = LinearGradient(width, 0f, 0f, height, startColor, endColor, Shader.TileMode.CLAMP)
                }
                8 -> {
                    getPaint().shader = LinearGradient(0f, height, width, 0f, startColor, endColor, Shader.TileMode.CLAMP)
                }
            }
        }
    }
}
