// Library names: MPAndroidChart's axis parts under short names (the stand-in in com.github.mikephil.charting):
// a_2 AxisBase, g_2 LimitLine, and their members as compiled code names them.
package X6

import android.graphics.DashPathEffect
import android.graphics.Typeface
import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.components.LimitLine
import com.github.mikephil.charting.components.XAxis
import com.github.mikephil.charting.components.YAxis
import com.github.mikephil.charting.formatter.ValueFormatter

typealias a_2 = AxisBase
typealias g_2 = LimitLine

var AxisBase.a: Boolean get() = enabled; set(v) { enabled = v }
var AxisBase.s: Boolean get() = drawGridLines; set(v) { drawGridLines = v }
var AxisBase.t: Boolean get() = drawAxisLine; set(v) { drawAxisLine = v }
var AxisBase.u: Boolean get() = drawLabels; set(v) { drawLabels = v }
var AxisBase.h: Int get() = gridColor; set(v) { gridColor = v }
var AxisBase.i: Float get() = gridLineWidth; set(v) { gridLineWidth = v }
var AxisBase.d: Typeface? get() = typeface; set(v) { typeface = v }
var AxisBase.f: Int get() = textColor; set(v) { textColor = v }
var AxisBase.b: Float get() = xOffset; set(v) { xOffset = v }
var AxisBase.c: Float get() = yOffset; set(v) { yOffset = v }
var AxisBase.g: ValueFormatter? get() = valueFormatter; set(v) { valueFormatter = v }
val AxisBase.v: ArrayList<LimitLine> get() = limitLines
/** The label text size (callers ignore the value). */
fun AxisBase.a(): Float = textSize
fun AxisBase.e(max: Float) = setAxisMaximum(max)
fun AxisBase.f(min: Float) = setAxisMinimum(min)
fun AxisBase.g(granularity: Float) = setGranularity(granularity)
fun AxisBase.h(count: Int, force: Boolean) = setLabelCount(count, force)
var YAxis.F: Boolean get() = drawZeroLine; set(v) { drawZeroLine = v }
var YAxis.G: Float get() = zeroLineWidth; set(v) { zeroLineWidth = v }
/**
 * The position is an Int here, while MPAndroidChart's XAxis.getPosition returns an XAxisPosition
 * enum.
 */
var XAxis.F: Int get() = position; set(v) { position = v }
var LimitLine.i: Int get() = lineColor; set(v) { lineColor = v }
var LimitLine.h: Float get() = lineWidth; set(v) { lineWidth = v }
var LimitLine.l: DashPathEffect? get() = dashPathEffect; set(v) { dashPathEffect = v }
