package app.sorting

import java.net.HttpURLConnection

/** An opened connection and how it was opened (AnalyticsBridge.openConnection2: kind 1, GET). */
class HttpResponse(val connection: HttpURLConnection, val kind: Int)
