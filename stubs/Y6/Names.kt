// Library names: MPAndroidChart's data classes under short names (the stand-in in com.github.mikephil.charting):
// a_2 BarData, b_2 BarDataSet, c_2 BarEntry, g_2 Entry, h_2 LineData, i_2 LineDataSet, and their members
// as compiled code names them (c x, a() y; d axis, a colours, j values, e highlight, ...).
package Y6

import android.graphics.DashPathEffect
import android.graphics.drawable.Drawable
import com.github.mikephil.charting.data.BarData
import com.github.mikephil.charting.data.BarDataSet
import com.github.mikephil.charting.data.DataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineDataSet

typealias a_2 = BarData
typealias b_2 = BarDataSet
typealias c_2 = com.github.mikephil.charting.data.BarEntry
typealias g_2 = Entry
typealias h_2 = com.github.mikephil.charting.data.LineData
typealias i_2 = LineDataSet

val Entry.c: Float get() = x
fun Entry.a(): Float = y
var BarData.j: Float get() = barWidth; set(v) { barWidth = v }
var DataSet<*>.a get() = colors; set(v) { colors = v }
/**
 * The axis dependency is an Int here, while MPAndroidChart's BaseDataSet.getAxisDependency returns
 * a YAxis.AxisDependency enum.
 */
var DataSet<*>.d: Int get() = axisDependency; set(v) { axisDependency = v }
var DataSet<*>.e: Boolean get() = highlightEnabled; set(v) { highlightEnabled = v }
var DataSet<*>.j: Boolean get() = drawValues; set(v) { drawValues = v }
var DataSet<*>.k: Boolean get() = drawIcons; set(v) { drawIcons = v }
var DataSet<*>.t: Int get() = highlightColor; set(v) { highlightColor = v }
var BarDataSet.u: Int get() = stackSize; set(v) { stackSize = v }
var BarDataSet.v: Int get() = barShadowColor; set(v) { barShadowColor = v }
var BarDataSet.w: Int get() = borderColor; set(v) { borderColor = v }
var BarDataSet.x: Int get() = highlightAlpha; set(v) { highlightAlpha = v }
var BarDataSet.y: Array<String> get() = stackLabels; set(v) { stackLabels = v }
var LineDataSet.z: Int get() = fillAlpha; set(v) { fillAlpha = v }
var LineDataSet.A: Float get() = lineWidth; set(v) { lineWidth = v }
var LineDataSet.B: Boolean get() = drawFilled; set(v) { drawFilled = v }
/**
 * Reading truncates the float radius toward zero (4.5 gives 4), where MPAndroidChart's
 * getCircleRadius returns the float itself.
 */
var LineDataSet.C: Int get() = circleRadius.toInt(); set(v) { circleRadius = v.toFloat() }
var LineDataSet.D get() = circleColors; set(v) { circleColors = v }
var LineDataSet.I: DashPathEffect? get() = dashPathEffect; set(v) { dashPathEffect = v }
var LineDataSet.K: Boolean get() = drawCircles; set(v) { drawCircles = v }
var LineDataSet.L: Boolean get() = drawCircleHole; set(v) { drawCircleHole = v }
var LineDataSet.y: Drawable? get() = fillDrawable; set(v) { fillDrawable = v }
