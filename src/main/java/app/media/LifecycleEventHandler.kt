/*
 * Reacts to lifecycle changes in one of four ways chosen by kind. It can pause and resume a video
 * player, gate work held by target on the STARTED state, attach the activity's back-invoked
 * dispatcher on create, or complete navigation transitions. target and extra are cast per kind, so
 * pairing a kind with the wrong objects throws ClassCastException.
 */
package app.media

import android.window.OnBackInvokedDispatcher
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.u_2
import backhandling.BackDispatcher
import compat.BackInvokedCompat
import kotlin.jvm.internal.Ref
import navigation.EntryNavigator
import v4.Navigator
import java.util.Objects
import androidx.activity.ComponentActivity
import androidx.navigation.NavBackStackEntry
import kotlinx.coroutines.Job

class LifecycleEventHandler(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : LifecycleEventObserver {

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (kind) {
            0 -> {
                val player = (target as VideoPlayerHolder).player
                val wasPlayingOnResume = extra as Ref.BooleanRef

                when (event) {
                    Lifecycle.Event.ON_PAUSE -> {
                        // The flag is set only if playback was ready at pause time, so a later
                        // resume restarts only what this observer itself paused.
                        if (player.isPlaybackReady()) {
                            wasPlayingOnResume.element = true
                            player.pause()
                        }
                    }

                    Lifecycle.Event.ON_RESUME -> {
                        if (wasPlayingOnResume.element) {
                            // The flag is cleared before play, so repeated resumes with no pause
                            // in between do nothing.
                            wasPlayingOnResume.element = false
                            player.play()
                        }
                    }

                    else -> { /* Ignore all other lifecycle events */
                    }

                }
            }

            1 -> {
                val savedStateHandle = target as u_2
                val snapshotJob = extra as Job
                // This branch reads the current state, not the event. DESTROYED cancels the job
                // and calls a(), while STARTED or RESUMED resumes only if a flag was set earlier.
                // CREATED or INITIALIZED sets that flag, so the next start resumes.
                if (source.lifecycle.currentState == Lifecycle.State.DESTROYED) {
                    snapshotJob.cancel(null)
                    savedStateHandle.a()
                } else if (source.lifecycle.currentState >= Lifecycle.State.STARTED) {
                    val result = savedStateHandle.b
                    if (result.a) {
                        // Throws IllegalStateException if b is already set; the flag is cleared
                        // only after this check passes.
                        check(!result.b) { "Cannot resume a finished dispatcher" }
                        result.a = false
                        result.a()
                    }
                } else {
                    savedStateHandle.b.a = true
                }
            }

            2 -> {
                val holder = target as BackDispatcher
                val activity = extra as ComponentActivity
                // Only ON_CREATE is handled. Once the dispatcher is known, callbacks are reapplied
                // with the current enabled state.
                if (event == Lifecycle.Event.ON_CREATE) {
                    val dispatcher: OnBackInvokedDispatcher = BackInvokedCompat.dispatcherOf(activity)
                    holder.invoker = dispatcher
                    holder.updateCallbacks(holder.hasEnabledCallbacks)
                }
            }

            else -> {
                val viewModel: Navigator = target as EntryNavigator
                val entry = extra as NavBackStackEntry

                // On resume, the transition is completed only if the entry is still listed as in
                // progress. On destroy, it is completed unconditionally.
                if (event == Lifecycle.Event.ON_RESUME
                    && (viewModel.navigatorState().transitionsInProgress.flow.value as List<*>).contains(entry)
                ) {
                    if (EntryNavigator.isLoggingEnabled()) {
                        Objects.toString(entry)
                        Objects.toString(source)
                    }
                    viewModel.navigatorState().markTransitionComplete(entry)
                }

                if (event == Lifecycle.Event.ON_DESTROY) {
                    if (EntryNavigator.isLoggingEnabled()) {
                        Objects.toString(entry)
                        Objects.toString(source)
                    }
                    viewModel.navigatorState().markTransitionComplete(entry)
                }
            }
        }
    }
}
