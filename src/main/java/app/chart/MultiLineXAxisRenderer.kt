/*
 * An x-axis renderer that splits each label on newline characters and draws every piece at the
 * same x, stacking them downward from the first.
 */
package app.chart

import android.graphics.Canvas
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.renderer.XAxisRenderer
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Transformer
import com.github.mikephil.charting.utils.Utils
import com.github.mikephil.charting.utils.ViewPortHandler

class MultiLineXAxisRenderer(viewPortHandler: ViewPortHandler, xAxis: XAxis, trans: Transformer) : XAxisRenderer(viewPortHandler, xAxis, trans) {
    public override fun drawLabel(c: Canvas, formattedLabel: String, x: Float, y: Float, anchor: MPPointF) {
        val split: Array<String> = formattedLabel.split("\n").toTypedArray()
        val paint = this.mAxisLabelPaint
        // A label with no newline gives a one-element array, so only this call runs and the label
        // is drawn as a single line.
        Utils.drawXAxisValue(c, split[0], x, y, paint, anchor)
        val ln: Int = split.size
        // For example, with a 30px text size, the second line sits at y+36 and the third at y+72.
        for (i in 1 until ln) {
            // each further line sits 1.2 text heights below the previous one
            Utils.drawXAxisValue(c, split[i], x, y + paint.getTextSize() * i * 1.2f, paint, anchor)
        }
    }
}
