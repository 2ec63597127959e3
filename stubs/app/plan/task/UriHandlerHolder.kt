// Stands in for a library's holder of a suspend link handler (PlanSuspendTask task 0 hands it a Uri and waits).
package app.plan.task

import android.net.Uri
import kotlin.coroutines.Continuation

class UriHandlerHolder(val handler: UriHandler)

fun interface UriHandler {
    fun handle(uri: Uri, continuation: Continuation<*>): Any?
}
