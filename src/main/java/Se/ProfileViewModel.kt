package Se

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * The workout done page's review score (WorkoutDoneLossWeightReviewFragment): the score the review screen sets (0 while
 * none is chosen, 1 to 5 stars) and, once the page's button submits it (likeSubmit), the submitted score.
 */
class ProfileViewModel : ViewModel() {
    private val scoreState = MutableStateFlow(0)
    val score: StateFlow<Int> = scoreState.asStateFlow()

    private val submittedState = MutableStateFlow<Int?>(null)
    val submittedScore: StateFlow<Int?> = submittedState.asStateFlow()

    fun setScore(value: Int) {
        scoreState.value = value.coerceIn(0, MAX_SCORE)
    }

    fun likeSubmit() {
        if (scoreState.value > 0) submittedState.value = scoreState.value
    }

    companion object {
        const val MAX_SCORE = 5
    }
}
