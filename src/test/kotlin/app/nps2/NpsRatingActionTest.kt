package app.nps2

import android.app.Application
import androidx.compose.runtime.State
import app.nps.NpsStep
import app.nps.NpsViewModel
import app.nps.ScorePriority
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The NPS score's rule (the sheet's score taps): its band, and the band's chosen tags kept only within it. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NpsRatingActionTest {
    @Test
    fun aScorePicksItsBandAndOnlyABandChangeClearsTheChosenTags() {
        val survey = NpsViewModel()
        val given = object : State<Int> { override val value get() = survey.scoreFlow.value }
        val rate = { score: Int -> NpsRatingAction(score, survey, given).invoke() }

        // Past the first score (NpsSurveyTest takes that step from the start).
        survey.stepFlow.value = NpsStep.ScoringDetail
        rate(9)
        assertEquals(ScorePriority.High, survey.priorityFlow.value)
        survey.resultsFlow.value = listOf("tag")
        rate(10)
        assertEquals(listOf("tag"), survey.resultsFlow.value)
        rate(7)
        assertEquals(listOf<Any?>(ScorePriority.Mid, emptyList<String>()), listOf(survey.priorityFlow.value, survey.resultsFlow.value))
        rate(6)
        assertEquals(ScorePriority.Low, survey.priorityFlow.value)
        // A new score leaves a later step alone.
        rate(0)
        assertEquals(listOf<Any?>(NpsStep.ScoringDetail, 0), listOf(survey.stepFlow.value, survey.scoreFlow.value))
    }
}
