package app.download

import download.Failure
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext

/**
 * The error handler of one download's context (WorkoutSuspendLambda kind 11): an exception nothing caught ends the
 * download as a Failure, which leaves [Downloads.active] and is published like every other result.
 */
class DownloadErrorHandler(val url: String) :
    AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {
    override fun handleException(context: CoroutineContext, exception: Throwable) {
        Downloads.active.remove(url)
        Downloads.results.publish(Failure(url, "download failed! " + (exception.message ?: exception.toString())))
    }
}
