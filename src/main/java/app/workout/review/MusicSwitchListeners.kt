package app.workout.review

import app.lambda.SwitchButton
import app.workout.review.databinding.WorkoutMusicBinding
import app.workout3.WorkoutSettings
import kotlin.jvm.internal.D_2
import kotlin.jvm.internal.Ref

/** The music page's two switches under the names BooleanCallback reads: kind 0 the sound switch, kind 1 the music switch. */
val WorkoutMusicBinding.primaryToggle: SwitchButton get() = soundSwitch
val WorkoutMusicBinding.secondaryToggle: SwitchButton get() = musicSwitchButton

/**
 * The music switch's toggle (WorkoutMusicFragment2): the background music is switched on or off, stored in the workout
 * settings and shown by the review model's isSoundEnabled, which the switch follows.
 */
class BooleanToggleListener(private val fragment: WorkoutMusicFragment2) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        WorkoutSettings.instance.musicEnable = checked
        fragment.viewModel.isSoundEnabled.value = checked
    }
}

/** The sound switch's intercept (kind 0): every requested state is taken. */
class SwitchInterceptListener(private val kind: Int) : (Boolean, (Boolean) -> Unit) -> Unit {
    override fun invoke(checked: Boolean, callback: (Boolean) -> Unit) {
        callback(true)
    }
}

/**
 * BooleanCallback under the argument order and compiled BooleanRef (kotlin.jvm.internal.D_2) that WorkoutMusicFragment2
 * hands it: shows each emitted state on the kind's switch, sliding from the second emission on.
 */
class BooleanVisibilityHandler(
    private val fragment: WorkoutMusicFragment2,
    private val flag: D_2,
    private val kind: Int,
) : (Any?) -> Any? {
    override fun invoke(enabled: Any?): Any? {
        val firstEmission = Ref.BooleanRef().apply { element = flag.a }
        BooleanCallback(kind, fragment, firstEmission).invoke(enabled as Boolean?)
        flag.a = firstEmission.element
        return Unit
    }
}
