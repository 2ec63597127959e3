package app.nps

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The NPS survey's state: its step, the score given (-1 before any), the score's band and the
 * tags chosen for that band. step and score are stepFlow and scoreFlow under the names that the
 * submit handler reads; selectedTestLabels is the chosen tags under the name that the tag toggle
 * (ActionDispatcher kind 10) reads.
 */
class NpsViewModel : ViewModel() {
    val stepFlow = MutableStateFlow(NpsStep.Scoring)
    val scoreFlow = MutableStateFlow(-1)
    val priorityFlow = MutableStateFlow<ScorePriority?>(null)
    val resultsFlow = MutableStateFlow<List<String>>(emptyList())
    val tagSelection = TagSelection(resultsFlow)

    val step: MutableStateFlow<NpsStep> get() = stepFlow
    val score: MutableStateFlow<Int> get() = scoreFlow
    val selectedTestLabels: MutableStateFlow<List<String>> get() = resultsFlow

    /** The tags chosen for the current band; a band change clears them. */
    class TagSelection(val selected: MutableStateFlow<List<String>>)

    companion object {
        /**
         * Whether the survey may be offered (the tab bar's NPS check, beside the remote switch and the
         * once-only "isShown" pref). No further rule is told: it holds until something sets it.
         */
        @JvmStatic
        var isEligible: Boolean = true
    }
}
