/*
 * Draws a seven-day bar chart of either training duration or calories for the week picked by the
 * chart type's stored offset, plus a summary line of average text. bindChart loads that week's
 * stats and turns each active day into one bar at its weekday index, with a matching label. It
 * then replaces whatever chart the container held with a new WeightChartView, animates it and
 * sizes both y axes from the tallest bar. Each call builds a fresh chart view, so chart state from
 * an earlier bind is discarded.
 */
package profile.ui

import W6.*
import X6.*
import Y6.*
import androidx.recyclerview.widget.RecyclerView
import android.animation.ObjectAnimator
import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import app.achievement.WsLocalDataSource
import app.avatar.ValueComparator
import app.avatar.WeightChartBuilder
import app.chart.AxisValueFormatter
import app.chart.BarChartData
import app.chart.BarChartRenderer
import app.chart.ChartType
import app.chart.WeightChartView
import app.ui.text.AnchorLinker as DefaultConfig
import app.util10.DateUtils
import app.main.ui.PremiumState
import app.workout3.RoomTrainingRepository
import java.util.ArrayList
import java.util.Calendar
import kotlin.math.ceil
import kotlin.math.max
import life.enerjoy.justfit.R
import life.enerjoy.justfit.module.profile.view.DateTitleView

class ProfileChartViewHolder(itemView: View): RecyclerView.ViewHolder(itemView) {
    val summaryView = itemView.findViewById<TextView>(R.id.summaryView)!!
    val dateTitleView: DateTitleView = itemView.findViewById<DateTitleView>(R.id.dateTitleView)!!
    val chartHolder = DefaultConfig(itemView.context, itemView.findViewById<FrameLayout>(R.id.chartViewContainer))

    fun bindChart(chartType: ChartType) {
        // The week offset is kept in WeightChartBuilder.values under the chart type's name and is
        // 0 when there is no entry. DateUtils.getWeekRange turns it into two dates, whose date
        // ints bound the stats query.
        val weekValue = (WeightChartBuilder.values.getOrDefault(chartType.name, 0) as Number).toInt()
        val dateString = DateUtils.getWeekRange(weekValue).run {
            val startDate = DateUtils.toDateInt(this[0])
            val endDate = DateUtils.toDateInt(this[1])
            // VIP users read from WsLocalDataSource and others from RoomTrainingRepository;
            // dateString ends up holding these stats sorted with ValueComparator(0).
            val repo = if(PremiumState.isVip()) WsLocalDataSource else RoomTrainingRepository
            val stats = repo.loadExerciseStats(startDate, endDate)
            stats.sortedWith(ValueComparator(0))
        }
        val entryList = ArrayList<Y6.g_2>()
        val labelList = ArrayList<String>()
        var sum = 0.0

        when(chartType) {
            ChartType.Duration -> {
                dateString.forEach {
                    // Days with zero duration get neither a bar nor a label, so both lists stay
                    // the same length.
                    if(it.duration > 0) {
                        sum += it.duration
                        // The bar index is the weekday minus one, so Sunday gives 0 and Saturday
                        // 6. If dateFromInt gives null, the calendar keeps the current time and
                        // the bar lands on today's weekday.
                        val index = DateUtils.dateFromInt(it.date).run {
                            val cal = Calendar.getInstance()
                            if(this != null) {
                                cal.time = this
                            }
                            max(cal.get(Calendar.DAY_OF_WEEK) - 1, 0)
                        }
                        val label = WeightChartBuilder.formatDuration(it.duration)
                        // The bar value is whole sixties plus the remainder as a fraction, so 150
                        // gives 2 + 30/60f = 2.5.
                        val value = (it.duration / 60 + it.duration % 60 / 60f)
                        entryList.add(Y6.g_2(index.toFloat(), value))
                        labelList.add(label)
                    }
                }
            }
            ChartType.Calories -> {
                dateString.forEach {
                    if (it.calories > 0) {
                        sum += it.calories
                        val index = DateUtils.dateFromInt(it.date).run {
                            val cal = Calendar.getInstance()
                            if(this != null) {
                                cal.time = this
                            }
                            max(cal.get(Calendar.DAY_OF_WEEK) - 1, 0)
                        }
                        // Labels round calories up, so 120.2 shows as 121 kCal, while the bar
                        // keeps the exact value.
                        val label = "${ceil(it.calories).toInt()} kCal"
                        val value = it.calories.toFloat()
                        entryList.add(Y6.g_2(index.toFloat(), value))
                        labelList.add(label)
                    }
                }
            }
            else -> {}
        }
        // When no day had activity, a single zero bar at index 0 keeps the data set from being
        // empty; no label is added for it.
        if(entryList.isEmpty()) {
            entryList.add(Y6.g_2(0f, 0f))
        }
        // The average is always taken over seven days, not only active ones. Durations of 150 and
        // 60 give 210/7 = 30, and 700 calories in total give 100 kCal.
        val avgNumber = sum/7
        val avgText = when(chartType) {
            ChartType.Duration -> {
                WeightChartBuilder.formatDuration(avgNumber.toInt())
            }
            ChartType.Calories -> {
                "${ceil(avgNumber).toInt()} kCal"
            }
            else -> {
                ""
            }
        }
        val data = BarChartData(
            entryList,
            avgText,
            labelList,
        )

        val context = chartHolder.context as Context
        val container = chartHolder.container as ViewGroup
        // Removes the chart left by an earlier bind, so a recycled holder shows only the new one.
        container.removeAllViews()

        val lineColor = Color.parseColor("#f0003a")

        val stackValues = entryList.map {
            Y6.c_2(it.c, it.a())
        }
        val set1 = Y6.b_2(stackValues).apply {
            u = 1
            v = Color.rgb(215, 215, 215)
            w = Color.BLACK
            x = 120

            y = arrayOf("Stack")

            t = Color.rgb(0,0,0)

            for (i in 0 until stackValues.size) {
                val mVal = stackValues[i] as Y6.c_2
            }

            for (i in 0 until stackValues.size) {
                val mVal = stackValues[i] as Y6.c_2
            }

            k = false
            j = false
            a = listOf(lineColor)
            e = false
            d = 1
        }

        val dataSets = ArrayList<Y6.b_2>().apply {
            add(set1)
        }

        val barData = Y6.a_2(dataSets.toTypedArray())
        barData.j = 0.55f

        val chart = WeightChartView(context)
        chart.e1 = false
        chart.f1 = true
        chart.g1 = false
        chart.h1 = false
        val renderer = chart.p0
        (renderer as? BarChartRenderer)?.let {
            // Labels are filled in only when the renderer has none yet.
            if(it.labels == null) {
                it.labels = data.chartNoteList
            }
        }
        chart.setData(barData)
        chart.legend.run {
            m = 0f
        }
        chart.description.a = false
        chart.setScaleEnabled(false)
        chart.setScaleXEnabled(false)
        chart.setScaleYEnabled(false)
        chart.setDoubleTapToZoomEnabled(false)
        val animatedRenderer = chart.s0
        // ObjectAnimator drives the phaseY property of this object from 0 to 1 over 400 ms on
        // every bind.
        ObjectAnimator.ofFloat(
            animatedRenderer,
            "phaseY",
            0f, 1f
        ).run {
            interpolator = U6.c_2.a
            duration = 400
            addUpdateListener(animatedRenderer.a)
            start()
        }
        // -1 for both width and height is MATCH_PARENT, so the chart fills the container.
        container.addView(chart, -1, -1)

        chartHolder.chart = chart

        var maxValue = 0f
        // Finds the tallest bar. The search starts at 0, so the result is never negative.
        for (entry in data.chartDataEntries) {
            val value = (entry as Y6.g_2).a()
            if (value < maxValue) {
                continue
            }
            maxValue = value
        }
        // The step starts at 2 for duration and 10 otherwise, and grows by that amount until five
        // steps reach the tallest bar. The axis top is six steps, which leaves one spare step. For
        // example, a calorie peak of 73 exceeds 50 but not 100, so the step is 20 and the top 120;
        // a duration peak of 2.5 keeps step 2 and top 12.
        val defaultLeft = if(chartType == ChartType.Duration) 2f else 10f
        // grow the step until five steps cover the highest bar
        var numberLeft = defaultLeft
        while(maxValue > numberLeft * 5) {
            numberLeft += defaultLeft
        }
        val maxYLeft = numberLeft * 6
        val yAxis = chart.axisRight
        val yLeft = chart.axisLeft
        yAxis.e(maxYLeft)
        yAxis.f(0f)
        yAxis.g(numberLeft)
        yAxis.h(7, true)
        yLeft.e(maxYLeft)
        yLeft.f(0f)
        yLeft.g(numberLeft)
        yLeft.h(7, true)

        val l = chart.axisLeft
        l.a = true
        l.t = false
        l.s = true
        l.i = f7.f_2.c(0.5f)
        l.h = Color.parseColor("#a5cacaca")
        l.d = s2.k_2.a(context, R.font.muli_medium)
        l.a()
        l.f = Color.parseColor("#868c90")
        l.h(7, true)
        l.b = f7.f_2.c(18f)
        l.F = false
        l.G = 0f

        val rl = chart.axisRight
        rl.a = true
        rl.t = false
        rl.u = true
        rl.s = false
        rl.b = f7.f_2.c(8f)
        rl.F = false
        rl.G = 0f
        rl.h(7, false)

        val xl = chart.xAxis
        xl.a = true
        xl.g(1f)
        xl.F = 2
        xl.d = s2.k_2.a(context, R.font.muli_medium)
        xl.a()
        xl.f = Color.parseColor("#868c90")
        xl.s = false
        xl.t = false
        xl.c = f7.f_2.c(5f)
        xl.h(7, false)
        // The weekday names given to AxisValueFormatter line up with the 0 to 6 bar indices
        // computed above.
        xl.g = AxisValueFormatter(DateUtils.getShortWeekdayNames())
        xl.f(-0.5f)
        xl.e(6.5f)

        summaryView.text = data.average
    }

}
