// Library names: MPAndroidChart's charts under short names (the stand-in in com.github.mikephil.charting):
// d_2 LineChart; chart members e1..h1 (bar switches), p0 renderer, s0 animator, W0/X0 left/right
// transformers; Legend.m form size, Description.a enabled, ChartAnimator.a its redraw listener.
package W6

import android.animation.ValueAnimator
import com.github.mikephil.charting.animation.ChartAnimator
import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.charts.BarLineChartBase
import com.github.mikephil.charting.charts.Chart
import com.github.mikephil.charting.components.Description
import com.github.mikephil.charting.components.Legend
import com.github.mikephil.charting.renderer.DataRenderer
import com.github.mikephil.charting.utils.Transformer

typealias d_2 = com.github.mikephil.charting.charts.LineChart

var BarChart.e1: Boolean get() = highlightFullBarEnabled; set(v) { highlightFullBarEnabled = v }
var BarChart.f1: Boolean get() = drawValueAboveBar; set(v) { drawValueAboveBar = v }
var BarChart.g1: Boolean get() = drawBarShadow; set(v) { drawBarShadow = v }
var BarChart.h1: Boolean get() = fitBars; set(v) { fitBars = v }
val Chart.p0: DataRenderer get() = renderer
val Chart.s0: ChartAnimator get() = animator
val BarLineChartBase.W0: Transformer get() = getTransformer(0)
val BarLineChartBase.X0: Transformer get() = getTransformer(1)
var Legend.m: Float get() = formSize; set(v) { formSize = v }
var Description.a: Boolean get() = enabled; set(v) { enabled = v }
val ChartAnimator.a: ValueAnimator.AnimatorUpdateListener get() = listener
