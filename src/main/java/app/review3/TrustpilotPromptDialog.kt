/*
 * Full-screen dialog fragment that hosts a two-step feedback prompt and can only be closed from
 * code. onCreate rebuilds the chain and entry mode from the argument strings and builds a
 * TrustpilotPromptState from the application's service locator. The Compose content picks
 * FeedbackScreen or ReviewPage by the current screen and wires them to PromptAnswerAction and
 * PromptClickAction, which report back through handleAction. onSaveInstanceState writes the state
 * under the KEY_ constants, and onDismiss can post a continue-workout fragment result.
 */
package app.review3

import app.dialog.BaseDialogFragment
import app.coroutine.state.PromptChain
import app.coroutine.state.PromptEntryMode
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import callbacks.ContainerCallback
import com.bumptech.glide.f_2
import life.enerjoy.justfit.app.JustFitApplication

class TrustpilotPromptDialog : BaseDialogFragment() {
    /**
     * Stays null unless onCreate finds a known chain, a known entry mode and a service locator;
     * while it is null, renderPrompt is never called and nothing is drawn.
     */
    var promptState: TrustpilotPromptState? = null

    override fun getName2() = "TrustpilotPromptDialog"

    override fun isFullScreen() = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back presses cannot close the prompt, and touches outside it are blocked in
        // onViewCreated, so it closes only through handleAction or the null-state check.
        isCancelable = false
        // An argument that matches no PromptChain key gives null, the same as a missing argument.
        val chain = arguments
            ?.getString(ARG_CHAIN)
            ?.let { value ->
                PromptChain
                    .entries
                    .find { it.key == value }
            }
        val entryMode = arguments
            ?.getString(ARG_ENTRY_MODE)
            ?.let { value ->
                PromptEntryMode
                    .entries
                    .find { it.key == value }
            }
        val container = requireContext()
            .applicationContext
            .let { it as? JustFitApplication }
            ?.serviceLocator
        // If any of the three lookups fails, no state is created and the dialog later dismisses
        // itself.
        if (chain != null && entryMode != null && container != null) {
            promptState = TrustpilotPromptState(
                chain,
                entryMode,
                savedInstanceState,
                container.tracker,
                ContainerCallback(container, 25),
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View = f_2
        .s(requireContext()) {
            promptState?.let { renderPrompt(it) }
        }

    /**
     * Enums are saved by name and sets as string lists; with no selection, null is stored under
     * KEY_SELECTED_ANSWER.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        promptState
            ?.run {
                outState
                    .putString(
                        KEY_SCREEN,
                        currentScreen().name,
                    )
                outState
                    .putString(
                        KEY_SELECTED_ANSWER,
                        selectedAnswer.value?.name,
                    )
                outState
                    .putStringArrayList(
                        KEY_VIEWED_SCREENS,
                        ArrayList(viewedScreens.map { it.name }),
                    )
                outState
                    .putStringArrayList(
                        KEY_REPORTED_A1_ANSWERS,
                        ArrayList(reportedA1Answers.map { it.name }),
                    )
                outState
                    .putBoolean(
                        KEY_PROMPT_MARKED,
                        promptMarked,
                    )
                outState
                    .putBoolean(
                        KEY_TERMINATED,
                        terminated,
                    )
            }
        super.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(false)
        // Without state, the dialog closes at once instead of staying on an empty screen.
        if (promptState == null) dismissAllowingStateLoss()
    }

    @Composable
    fun renderPrompt(
        state: TrustpilotPromptState,
    ) {
        val current = state.currentScreen()
        val chain = state.chain
        // Keyed on the screen, so the effect runs again on each screen change and adds that screen
        // to viewedScreens; the isStarted flag limits onStarted to the first run for this state
        // object.
        LaunchedEffect(current) {
            state.viewedScreens.add(current)
            // Marked shown once per state, as the effect's compiled form (app.animation.tasks.SuspendTask kind 3) does.
            if (!state.isStarted) {
                state.isStarted = true
                state.onStarted()
            }
        }
        when (current) {
            TrustpilotScreen.A1,
            TrustpilotScreen.B1 -> FeedbackScreen(
                TrustpilotGateUiState(
                    chain,
                    state.selectedAnswer.value,
                ),
                remember(this, state) { PromptAnswerAction(this, state, 0) },
                remember(this, state) { PromptAnswerAction(this, state, 1) },
                remember(this, state) { PromptClickAction(this, state, 0) },
                Modifier,
            )
            TrustpilotScreen.A2,
            TrustpilotScreen.B2 -> ReviewPage(
                ReviewPageState(chain),
                remember(this, state) { PromptClickAction(this, state, 1) },
                remember(this, state) { PromptClickAction(this, state, 2) },
                null,
            )
        }
    }

    fun handleAction(
        action: PromptOutcome,
    ) {
        when (action) {
            StayOutcome -> Unit
            DismissOutcome -> {
                dismissAllowingStateLoss()
            }
            OpenReviewOutcome -> {
                // The dialog is dismissed before the review page is opened, so the prompt is gone
                // even if opening then throws.
                val dismissPrompt: () -> Unit = ::dismissAllowingStateLoss
                val openReview: () -> Any? = ReviewActionProvider(context, 0)
                dismissPrompt()
                // A failure to open the review page is ignored
                runCatching { openReview() }
            }
        }
    }

    override fun onDismiss(
        dialog: DialogInterface,
    ) {
        super.onDismiss(dialog)
        arguments
            ?.let { args ->
                if (args.getBoolean(ARG_CONTINUE_WORKOUT) && activity?.isChangingConfigurations != true)
                    parentFragmentManager
                        .setFragmentResult(
                            RESULT_CONTINUE_WORKOUT,
                            Bundle(),
                        )
            }
    }

    companion object {
        /** No intent flags (ReviewActionProvider kind 0 reads it before opening the review page). */
        const val NO_FLAGS = 0

        private const val ARG_CHAIN = "trustpilot.chain"

        private const val ARG_ENTRY_MODE = "trustpilot.entryMode"

        private const val KEY_SCREEN = "trustpilot.screen"

        private const val KEY_SELECTED_ANSWER = "trustpilot.selectedAnswer"

        private const val KEY_VIEWED_SCREENS = "trustpilot.viewedScreens"

        private const val KEY_REPORTED_A1_ANSWERS = "trustpilot.reportedA1Answers"

        private const val KEY_PROMPT_MARKED = "trustpilot.promptMarked"

        private const val KEY_TERMINATED = "trustpilot.terminated"

        private const val RESULT_CONTINUE_WORKOUT = "trustpilot.workoutContinue"

        private const val ARG_CONTINUE_WORKOUT = "trustpilot.continueWorkout"
    }
}
