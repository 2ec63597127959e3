// Stand-in for firebase-perf's URL connection instrumentation (the registry does not serve
// firebase-perf): the connection is handed back as it is, unmeasured.
package com.google.firebase.perf.network

import java.net.URLConnection

object FirebasePerfUrlConnection {
    @JvmStatic fun instrument(connection: URLConnection): Any = connection
}
