/*
 * Reads, converts or writes a MutableState as a no-argument function, with kind picking the
 * behaviour. Numeric kinds convert the stored number into time parts, percentages, rounded values
 * or levels. Flag kinds write true, false or a toggle and return Unit. Kind 10 maps a back stack
 * entry's track id to a route.
 */
package app.actions

import app.checks.throwIllegalState
import app.guide.guideApp
import androidx.compose.ui.layout.LayoutCoordinates
import app.logging.Logger
import androidx.navigation.NavBackStackEntry
import app.numbers.toRoundedInt
import app.profile.ActivityLevel
import app.profile.TrainingLevel
import app.compose2.GuideHome
import app.routes.routesByTrackId
import androidx.compose.runtime.MutableState
import app.statehelpers.readFlag
import app.statehelpers.writeFlag
import app.units.displayValue

class StateGetter(private val state:MutableState<Any?>, private val kind:Int) :Function0<Any?>
{
    override fun invoke():Any? =
        when (kind)
        {
            in 0..1, 6 -> state.value as LayoutCoordinates? ?: throwIllegalState("Required value was null.")
            // Kinds 2 to 5 split a millisecond count: for 3725450, kind 2 gives hours 1, kind 3
            // total minutes 62, kind 4 seconds within the minute 5 and kind 5 hundredths 45.
            2 -> (state.value as Number).toInt() / 3600 / 1000
            3 -> (state.value as Number).toInt() / 60 / 1000
            4 -> (state.value as Number).toInt() / 1000 % 60
            5 -> (state.value as Number).toInt() % 1000 / 10
            // Toggles the stored flag.
            7 -> { state.value = !readFlag(state); Unit }
            10 -> {
                val trackId = (state.value as NavBackStackEntry?)?.destination?.descriptor?.trackId as String? ?: ""
                // Fails with an uninitialized-property error while the app object is not set.
                guideApp
                if (trackId.length != 0) {
                    Logger.instance().output.log("page viewed: " + trackId)
                }
                // An empty or unknown track id falls back to GUIDE_HOME; empty ids are not logged.
                routesByTrackId[trackId] ?: GuideHome.GUIDE_HOME
            }
            11, 12, 13, 15 -> { state.value = true; Unit }
            // The value times 100, truncated: 0.257 gives 25.
            14 -> ((state.value as Number).toFloat() * 100).toInt()
            16 -> { state.value = false; Unit }
            // The value is multiplied by three before rounding; any result above 2 maps to
            // VeryActive.
            17 -> when (toRoundedInt((state.value as Number).toFloat() * 3)) {
                0 -> ActivityLevel.Sedentary
                1 -> ActivityLevel.LightlyActive
                2 -> ActivityLevel.ModeratelyActive
                else -> ActivityLevel.VeryActive
            }
            19, 24 -> displayValue((state.value as Number).toFloat())
            20, 25 -> (state.value as Number).toFloat()
            // NaN counts as Beginner; otherwise the value is doubled and rounded, and anything
            // above 1 is treated as Advanced.
            23 -> ((state.value as Number).toFloat()).let { if (it.isNaN()) TrainingLevel.Beginner else
                when (toRoundedInt(it * 2)) {
                    0 -> TrainingLevel.Beginner
                    1 -> TrainingLevel.Intermediate
                    else -> TrainingLevel.Advanced
                }
            }
            8  -> { writeFlag(state, false); Unit }
            9  -> { state.value = true; Unit }
            else -> toRoundedInt((state.value as Number).toFloat())
        }
}
