package app.workout3

import app.boost.BoostManager
import app.preferences.createBoolParam as boolOf
import app.preferences.createIntParam as intOf
import app.preferences.createLongParam as longOf
import app.preferences.createStringParam as stringOf
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs

object WorkoutSettings : PrefsHolder {
    /**
     * NONE skips locking, so a first access from two threads at once may create two SharedPrefs
     * instances.
     */
    private val prefsLazy = lazy(LazyThreadSafetyMode.NONE) {
        SharedPrefs("workout_settings")
    }

    override fun getPrefs(): SharedPrefs = prefsLazy.value

    /** The settings object under the name its compiled callers read it by (WorkoutSettings.instance). */
    @JvmField
    val instance: WorkoutSettings = this

    var postWorkoutFeedbackUserMatched by boolOf("PostWorkoutFeedbackUserMatched", false)

    /** Whether the Workout tab first offers the Boost onboarding (boostShowOnboarding); cleared once that onboarding starts the workouts. */
    var showBoostOnboarding: Boolean
        get() = boostShowOnboarding
        set(value) { boostShowOnboarding = value }

    val shouldShowBoostOnboarding: Boolean get() = showBoostOnboarding

    var audioEnable by boolOf("AudioEnable", true)
    var musicEnable by boolOf("MusicEnable", true)

    var detailMusicType by stringOf("DetailMusicType", "justfit")
    /** detailMusicType under the music page's name for it (WorkoutMusicFragment2 reads settings.detailMusicType2). */
    val detailMusicType2: String get() = detailMusicType
    var detailMusicAsset by stringOf("DetailMusicAsset", "Sounds/player_default_bgm_high1.mp3")
    var detailMusicTitle by stringOf("DetailMusicTitle", "High")

    var heartRateGuideViewed by boolOf("HeartRateGuideViewed", false)

    /** heartRateGuideViewed under the name WorkoutReadyFragment reads. */
    val isHeartRateGuideViewed: Boolean get() = heartRateGuideViewed
    var doneEncourageViewedCount by intOf("DoneEncourageViewedCount", 0)

    var weekFirstClockInDateTime by longOf("FirstClockInDateTime")
    /**
     * persistDays resets this to zero once the streak holds its day; any value above zero means a
     * clock-in is pending.
     */
    var needClockInTimeMills by longOf("NeedClockInTimeMills")
    /**
     * The default is read from BoostManager when this object is first initialised.
     */
    var boostShowOnboarding by boolOf("boostShowOnboarding", BoostManager.boostShowOnboarding)
}
