package workout

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dates.DateUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import userdata.LocalWorkoutHistory
import workout2.CountdownSound
import workout2.CountdownStyle
import workout2.FeedbackConfig
import workout2.ProgressStyle
import workout2.RestScreenType
import workout2.WorkoutExperienceConfig
import workout2.WorkoutPreExerciseConfig
import workout2.WorkoutRestMessages
import java.util.Date

/** The workout screen's shared model: the workout being played and its type. */
class WorkoutViewModel : ViewModel() {
    @JvmField
    var workoutId: String = ""

    @JvmField
    var workoutType: Int = 0

    /** Where the workout was started from (the done page marks an "ActivityTemplate" workout done). */
    var entrySource: String? = null

    /** The name the user gave this workout; empty when none (the done page shows the workout's name then). */
    var customName: String = ""

    /** When the workout finished (ms): set when its done page is first shown; the page stores it as the last finish time. */
    var finishedAt: Long = 0L

    /** The done page's completion: finished once its save went through (feature WorkoutDoneFragment.launchCompletionJob). */
    val completionState = CompletionState()

    /** The workout's experience settings (its completion sound among them); the defaults until the workout sets its own. */
    var session: WorkoutExperienceConfig = WorkoutExperienceConfig(
        preExercise = WorkoutPreExerciseConfig(
            countdownStyle = CountdownStyle.Default,
            countdownSound = CountdownSound.Default,
            progressStyle = ProgressStyle.Default
        ),
        activeCountdownSound = CountdownSound.Default,
        feedback = FeedbackConfig(false, false),
        restScreen = RestScreenType.Default,
        restMessageIds = WorkoutRestMessages.ids,
        completionSound = CountdownSound.Default
    )

    /** The finished workout's totals, as the player hands them over (all zero until then). */
    var lastSummary = WorkoutSummary(0, 0, 0)

    /** The workout's name as the player knows it (the done page loads it when the workout is not in My Plan). */
    var workoutName: String = ""

    fun summary(): WorkoutSummary = lastSummary

    /** The done page's requests to move on to the next page (app.workout.review.WorkoutDoneFragmentAction posts event.NextPageEvent there when no offer shows). */
    val navigationEvent = androidx.lifecycle.MutableLiveData<Any?>()

    /**
     * The player's pages to show, hide or remove over the play page (review's Java WorkoutPlayClickListener posts the
     * play-back page here as pageOperations, WorkoutPlayLambda 1 the feedback page as pageEvents: one channel).
     */
    @JvmField
    val pageOperations = androidx.lifecycle.MutableLiveData<app.fragment.PageOperation>()

    @JvmField
    val pageEvents = pageOperations

    /** Whether the player has a step before and after the current one, as the play model last told (WorkoutPlayLambda 0/2). */
    var hasPrev = false
    var hasNext = false

    fun setNavigation(hasPrev: Boolean, hasNext: Boolean) {
        this.hasPrev = hasPrev
        this.hasNext = hasNext
    }

    /** The template the workout is played under (the module player page loads the workout by it and workoutId). */
    val planType: Int
        get() = workoutType

    /** The module player page's records of what was played: per action position, the largest seconds played. */
    val records = mutableMapOf<Int, xh.ActionRecord>()

    /** The totals of [records] (calories, seconds, actions), as the module player page last counted them. */
    val progress = androidx.lifecycle.MutableLiveData<xh.WorkoutProgress>()

    /** The same totals as the module done page reads them. */
    val summary: androidx.lifecycle.LiveData<xh.WorkoutProgress>
        get() = progress

    /** The user the workout is fetched for (the module done page passes it with workoutId). */
    var userId: String = ""

    suspend fun loadWorkoutName(): String = workoutName

    /**
     * Saves the finished workout: its day is recorded in this device's workout days, then [onSaved] runs. The returned
     * job ends when the save has.
     */
    fun saveWorkout(onSaved: () -> Unit): Job = viewModelScope.launch(Dispatchers.IO) {
        val today = DateUtil.dayIndex(Date(if (finishedAt != 0L) finishedAt else System.currentTimeMillis()))
        LocalWorkoutHistory.workoutDays.add(today)
        onSaved()
    }

    fun onDonePageShown() {
        if (finishedAt == 0L) finishedAt = System.currentTimeMillis()
    }

    class CompletionState {
        @Volatile
        private var finished = false

        fun isFinished(): Boolean = finished

        fun finish() {
            finished = true
        }
    }

    companion object {
        /**
         * Saves queued for the next startup pass (analytics.StartupCoroutine kind 13 runs each one that is here when the pass
         * starts, after kind 14's clean-up).
         */
        @JvmField
        val pendingSaves = ArrayList<() -> Unit>()
    }
}
