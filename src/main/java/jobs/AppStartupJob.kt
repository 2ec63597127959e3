package jobs

import android.app.Application
import app.config3.TagLogger
import app.util.Logger2
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * The application's start-up job, launched in its scope on the main thread; kind 13 is the one the
 * start launches (completion is the compiled form's continuation, null for a new job). It logs that
 * it ran (debug log).
 */
class AppStartupJob(
    val application: Application,
    val completion: Continuation<Unit>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (TagLogger.enabled) Logger2.d("Startup", "job $kind")
    }
}
