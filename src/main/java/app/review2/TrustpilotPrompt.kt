package app.review2

import app.config2.LoadState
import app.config2.RemoteConfigReader
import app.dispatch3.ThunkDispatcher
import app.help.LazyInitializer
import app.plan.ui.DispatchLambda
import app.ui.lambda.InstallStore
import app.workout.WorkoutResult
import java.util.concurrent.CancellationException
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class TrustpilotPrompt(val installStore: InstallStore) {
    // ThunkDispatcher takes (target, caseId), and its case 19 a weekday target, so it is built with a null target;
    // the scheduler holds it, never runs it.
    val scheduler = LazyInitializer(DispatchLambda(this, 24), ThunkDispatcher(null, 19), WorkoutResult(26))
    suspend fun awaitAndPrompt() {
        try {
            RemoteConfigReader.waitForInitialization(-1)
        } catch (e: CancellationException) {
            // Rethrown so coroutine cancellation still propagates; any other failure ends the
            // method quietly.
            throw e
        } catch (e: Exception) {
            return
        }
        // Reached only after the config wait returned without throwing.
        try {
            cancelPending()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            return
        }
    }
    /** Starts the prompt's wait-and-run in the background (the dialog's first show: ThunkDispatcher 25; ActionDispatcher2 23/24). */
    fun launch() {
        MainScope().launch { awaitAndPrompt() }
    }

    /**
     * Calls on one instance run the scheduler one at a time.
     */
    @Synchronized
    fun cancelPending() {
        scheduler.run()
    }
    companion object {
        @JvmStatic
        fun showPromptIfEligible() {
            // The attribute is set only after remote config loaded successfully; runCatching
            // swallows any setAttribute failure.
            if (RemoteConfigReader.initializationState.value == LoadState.Success) {
                runCatching {
                    val value = true
                    RemoteConfigReader.setAttribute(value, "trustpilot_prompt_eligible")
                }
            }
        }
    }
}
