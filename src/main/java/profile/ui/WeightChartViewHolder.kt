/*
 * Binds a weight row of a RecyclerView. bindChart empties the container and builds two line data
 * sets from WeightChartData: a solid one for chart entries and a dashed one for forecast entries.
 * It then creates a new chart in that container, derives shared y bounds from both sets and the
 * goal value, and styles the three axes. chartRenderer supplies both the container and the context
 * for the new chart, and the current weight text is set last.
 */
package profile.ui

import W6.*
import X6.*
import Y6.*
import androidx.recyclerview.widget.RecyclerView
import android.content.Context
import android.graphics.Color
import android.graphics.DashPathEffect
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import appcontext.ContextProvider
import app.chart.WeightChartData
import app.chart.MultiLineXAxisRenderer
import app.chart.CurrentWeightLabelRenderer
import app.chart.DayLabelFormatter
import app.ui.text.AnchorLinker
import life.enerjoy.justfit.R
import life.enerjoy.justfit.module.profile.view.DateTitleView

class WeightChartViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    /**
     * Each lookup uses !!, so a layout lacking any of these ids throws when the holder is created.
     */
    val title: DateTitleView = itemView.findViewById<DateTitleView>(R.id.title)!!
    val chartRenderer = AnchorLinker(
        itemView.context,
        itemView.findViewById<FrameLayout>(R.id.chartContainer)!!
    )
    val layoutManager: LinearLayout = itemView.findViewById<LinearLayout>(R.id.layoutManager)!!
    val pItemFeedback: TextView = itemView.findViewById<TextView>(2131362915)!!

    /**
     * Every call removes the previous chart view and adds a new one, so no chart object carries
     * over between binds.
     */
    fun bindChart(data: WeightChartData) {
        val chartContainer = chartRenderer.container as ViewGroup
        chartContainer.removeAllViews()

        val chartEntries = data.chartDataEntries
        val forecastEntries = data.forecastEntries

        // Both sets share color, A, C, z, d, j and e. This one sets B true, K false and a drawable
        // into y. The forecast set instead adds a 12-on, 8-off DashPathEffect and sets K true and
        // B false.
        val highlightDataSet = Y6.i_2(chartEntries).apply {
            this.z = 255
            this.d = 1
            val lineColor = Color.parseColor("#f0003a")
            // The list is created if missing and cleared before adding, so it ends with exactly
            // one color whatever it held before; the D list below follows the same steps.
            if (this.a == null) {
                this.a = ArrayList()
            }
            this.a.clear()
            this.a.add(lineColor)
            this.A = f7.f_2.c(2.0f)
            this.C = 4
            val circleColor = Color.parseColor("#f0003a")
            if (this.D == null) {
                this.D = ArrayList()
            }
            this.D.clear()
            this.D.add(circleColor)
            this.L = false
            this.K = false
            this.j = false
            this.e = false
            this.B = true
            this.y = r2.b_2.getDrawable(ContextProvider.applicationContext(), 2131231301)
        }
        val forecastDataSet = Y6.i_2(forecastEntries).apply {
            this.z = 255
            this.d = 1
            val lineColor = Color.parseColor("#f0003a")
            if (this.a == null) {
                this.a = ArrayList()
            }
            this.a.clear()
            this.a.add(lineColor)
            this.A = f7.f_2.c(2.0f)
            this.C = 4
            this.I = DashPathEffect(floatArrayOf(12.0f, 8.0f), 0.0f)
            val circleColor = Color.parseColor("#f0003a")
            if (this.D == null) {
                this.D = ArrayList()
            }
            this.D.clear()
            this.D.add(circleColor)
            this.K = true
            this.L = false
            this.j = false
            this.e = false
            this.B = false
        }

        val lineData = Y6.h_2(highlightDataSet, forecastDataSet)
        val context = chartRenderer.context as Context
        val lineChart = W6.d_2(context)
        val viewPortHandler = lineChart.viewPortHandler
        val xAxis = lineChart.xAxis
        val leftTransformer = lineChart.W0
        lineChart.setXAxisRenderer(MultiLineXAxisRenderer(viewPortHandler, xAxis, leftTransformer))
        val rightViewPortHandler = lineChart.viewPortHandler
        val axisLeft = lineChart.axisLeft
        val rightTransformer = lineChart.X0
        lineChart.setRendererRightYAxis(CurrentWeightLabelRenderer(rightViewPortHandler, axisLeft, rightTransformer))
        lineChart.setData(lineData)
        lineChart.legend.m = 0.0f
        lineChart.description.a = false
        lineChart.setScaleEnabled(false)
        lineChart.setScaleXEnabled(false)
        lineChart.setScaleYEnabled(false)
        lineChart.setDoubleTapToZoomEnabled(false)
        // -1 is MATCH_PARENT for both width and height, so the chart fills the container.
        chartContainer.addView(lineChart, -1, -1)

        val goalWeight = data.limitYLine
        val firstEntry = chartEntries.getOrNull(0)
        // Both bounds start at the first chart entry, or at 0.0f when there is none, so with no
        // chart entries 0 stays in the range; they then widen over chart and forecast entries and
        // finally to include goalWeight.
        var minY = firstEntry?.a() ?: 0.0f
        var maxY = minY
        for (entry in chartEntries) {
            val y = entry.a()
            if (!(y > minY)) {
                minY = y
            }
            val value = entry.a()
            if (!(value < maxY)) {
                maxY = value
            }
        }
        for (entry in forecastEntries) {
            val y = entry.a()
            if (!(y > minY)) {
                minY = y
            }
            val value = entry.a()
            if (!(value < maxY)) {
                maxY = value
            }
        }
        if (minY > goalWeight) {
            minY = goalWeight
        }
        if (maxY < goalWeight) {
            maxY = goalWeight
        }

        // Round the top up to a multiple of 5 and widen the step until the bottom reaches the lowest value.
        val axisMax = maxY + 10.0f - (maxY + 5.0f) % 5.0f
        val stepCount = 2f
        var axisMin = axisMax - stepCount * 5.0f
        var granularity = 5.0f
        // With axisMax 80 and minY 62, axisMin starts at 70; one pass sets granularity 10 and
        // axisMin 60, and the loop stops.
        while (axisMin > minY) {
            granularity += 5.0f
            axisMin = axisMax - granularity * stepCount
        }
        // For finite values axisMax is above maxY and so above minY, which makes minY - axisMax
        // negative and this test true; in the example granularity becomes 15 and axisMin 50.
        if (minY - axisMax < 5.0f) {
            granularity += 5.0f
            axisMin = axisMax - stepCount * granularity
        }

        val rightAxisBase: X6.a_2 = lineChart.axisRight
        val leftAxisBase: X6.a_2 = lineChart.axisLeft
        rightAxisBase.e(axisMax)
        rightAxisBase.f(axisMin)
        rightAxisBase.g(granularity)
        rightAxisBase.h(3, true)
        leftAxisBase.e(axisMax)
        leftAxisBase.f(axisMin)
        leftAxisBase.g(granularity)
        leftAxisBase.h(3, true)

        val leftAxis = lineChart.axisLeft
        leftAxis.a = true
        leftAxis.t = false
        leftAxis.s = true
        leftAxis.i = f7.f_2.c(0.5f)
        leftAxis.h = Color.parseColor("#a5cacaca")
        leftAxis.d = s2.k_2.a(context, 2131296265)
        leftAxis.a()
        leftAxis.f = Color.parseColor("#868c90")
        leftAxis.h(3, true)
        leftAxis.b = f7.f_2.c(18.0f)
        // A goalWeight of 0 or less adds no limit line; the x marker below follows the same rule
        // with markerX.
        if (goalWeight > 0.0f) {
            val goalLine = X6.g_2(goalWeight)
            goalLine.i = Color.parseColor("#f0003a")
            goalLine.l = DashPathEffect(floatArrayOf(14.0f, 14.0f), 0.0f)
            goalLine.h = f7.f_2.c(0.5f)
            leftAxis.v.add(goalLine)
        }

        val rightAxis = lineChart.axisRight
        rightAxis.a = true
        rightAxis.t = false
        rightAxis.u = true
        rightAxis.s = false
        rightAxis.b = f7.f_2.c(24.0f)
        rightAxis.h(3, false)

        val markerX = data.limitXLine
        val pointCount = data.xLabelCount
        val bottomAxis = lineChart.xAxis
        bottomAxis.a = true
        bottomAxis.F = 2
        bottomAxis.d = s2.k_2.a(context, 2131296265)
        bottomAxis.a()
        bottomAxis.f = Color.parseColor("#868c90")
        bottomAxis.s = false
        bottomAxis.t = false
        bottomAxis.c = f7.f_2.c(10.0f)
        bottomAxis.g(1.0f)
        // The x range runs from 0 to pointCount - 1, with g(1.0f) as its step value; with 7 points
        // that is 0 to 6.
        bottomAxis.h(pointCount, false)
        bottomAxis.f(0.0f)
        bottomAxis.e((pointCount - 1).toFloat())
        bottomAxis.g = DayLabelFormatter()
        if (markerX > 0.0f) {
            val markerLine = X6.g_2(markerX)
            markerLine.i = Color.parseColor("#f0003a")
            markerLine.h = f7.f_2.c(1.0f)
            bottomAxis.v.add(markerLine)
        }

        // currentWeight is shown as given; this view sits outside the chart and is set again on
        // every bind.
        pItemFeedback.text = data.currentWeight
    }
}
