package app.charting

// ChartEntry is MPAndroidChart's Entry (x, y) under another name (the chart stand-in in stubs/).
typealias ChartEntry = com.github.mikephil.charting.data.Entry
