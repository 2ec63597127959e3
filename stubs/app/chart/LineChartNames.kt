// Library names: MPAndroidChart's line data and data set (the chart stand-in's) as TrackerConfig.getIconHD, a copy of
// the library's default fill formatter, reads them: startValue / endValue are a set's highest and lowest value.
package app.chart

typealias LineData = com.github.mikephil.charting.data.LineData

typealias LineDataSet = com.github.mikephil.charting.data.LineDataSet

val com.github.mikephil.charting.data.LineDataSet.startValue: Float
    get() = yMax

val com.github.mikephil.charting.data.LineDataSet.endValue: Float
    get() = yMin
