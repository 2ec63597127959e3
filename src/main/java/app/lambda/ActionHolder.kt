package app.lambda

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withTimeoutOrNull

/**
 * The screens' snackbar host state: one notice at a time (its message and an optional icon, the "error code" that
 * StateLabel draws an icon for), shown while [current] holds it; FadeVisibility slides it in and out. [show] suspends
 * until the notice is dismissed (ShowMessageCoroutine resumes its continuation) or its time is over; later notices
 * wait their turn.
 */
class SnackbarHost {
    class SnackbarData(
        val message: String?,
        val errorCode: Int?,
        val timeMs: Long?,
        val continuation: CancellableContinuation<SnackbarResult>,
    )

    private val mutex = Mutex()

    var current: SnackbarData? by mutableStateOf(null)
        private set

    /** The notice shown now, under the name the message coroutines read. */
    val currentSnackbarData: SnackbarData? get() = current

    suspend fun show(message: String?, icon: Int?, timeMs: Long?): SnackbarResult = mutex.withLock {
        try {
            val shown: suspend () -> SnackbarResult = {
                suspendCancellableCoroutine { continuation -> current = SnackbarData(message, icon, timeMs, continuation) }
            }
            if (timeMs == null) shown() else withTimeoutOrNull(timeMs) { shown() } ?: SnackbarResult.Dismissed
        } finally {
            current = null
        }
    }
}

/** How a notice ended. */
enum class SnackbarResult { Dismissed }

/**
 * The same host under the name TextFieldComposables' FadeVisibility/StateLabel/rememberStateHolder use. The class is SnackbarHost, the
 * name most users import (WorkoutScreenKt, NotificationComposer, ShowMessageCoroutine, UiEffectCoroutine, and the Java ListComposable
 * and LazyListItemContent, which can't see a typealias).
 */
typealias ActionHolder = SnackbarHost
