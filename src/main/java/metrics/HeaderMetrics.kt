package metrics

/** A header's paddings and scale, as app.json.AppUtils.calculateHeaderMetrics derives them from the available size. */
data class HeaderMetrics(val topPadding: Float, val bottomPadding: Float, val scale: Float)
