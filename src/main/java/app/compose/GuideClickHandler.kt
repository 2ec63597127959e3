/*
 * Wraps a nullable callback as a plain no-argument function: invoking it runs the callback, and
 * for some case indices it first records a guide tracking event with no parameters.
 */
package app.compose

import app.ui2.StringResources
import app.guide.guideApp
import life.enerjoy.justfit.module.profile.LogWeightDialog

// The case index picks an optional guide event that is logged before the callback runs.
class GuideClickHandler(
    val caseIndex: Int,
    val callback: (() -> Unit)?
) : () -> Unit {
    override fun invoke() {
        // Indices 0 to 22 and 26 and above call the callback through !!, so a null callback throws
        // a NullPointerException there. Indices 23 to 25 skip a null callback. Every index outside
        // 0..28, including negatives such as -1, reaches else and logs the fireworks event.
        when (caseIndex) {
            in 0..20 -> callback!!()

            21 -> {
                guideApp.trackEventWithParams("Guide_GetPlan_Click", null)
                callback!!()
            }

            22 -> {
                val defaultValue = LogWeightDialog.INITIAL_STATE
                callback!!()
            }

            23 -> {
                val defaultValue = LogWeightDialog.INITIAL_STATE
                callback?.invoke()
            }

            24, 25 -> callback?.invoke()

            26 -> {
                guideApp.trackEventWithParams("Guide_Trick_Weight_Loss_Change_Clicked", null)
                callback!!()
            }

            27 -> {
                guideApp.trackEventWithParams("Guide_Trick_User_Comment_Clicked", null)
                callback!!()
            }

            28 -> {
                guideApp.trackEventWithParams("Guide_Trick_People_Like_You_Clicked", null)
                callback!!()
            }

            else -> {
                guideApp.trackEventWithParams("Guide_Trick_Target_Fireworks_Clicked", null)
                callback!!()
            }
        }
    }
}
