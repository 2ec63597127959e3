/*
 * A bar chart view that swaps in custom renderers and a touch listener during init.
 */
package app.chart

import android.content.Context
import com.github.mikephil.charting.charts.BarChart

class WeightChartView : BarChart {
    constructor(context: android.content.Context) : super(context)

    override fun init() {
        super.init()
        // The same renderer instance is set as mRenderer and handed to BarTouchListener.
        val chartRenderer: BarChartRenderer = BarChartRenderer(this, this.mAnimator, this.mViewPortHandler)
        this.mRenderer = chartRenderer
        this.mXAxisRenderer = MultiLineXAxisRenderer(this.mViewPortHandler, this.xAxis, this.mLeftAxisTransformer)
        setTouchEnabled(true)
        // The right axis gets mode 0, so its labels are hidden, and the left axis gets mode 1, so
        // it draws its own grid lines; the x-axis renderer above uses the left transformer.
        setRendererRightYAxis(LimitLineRenderer(this.viewPortHandler, this.axisRight, this.mRightAxisTransformer, 0))
        setRendererLeftYAxis(LimitLineRenderer(this.viewPortHandler, this.axisLeft, this.mLeftAxisTransformer, 1))
        setOnTouchListener(BarTouchListener(this, chartRenderer))
    }
}
