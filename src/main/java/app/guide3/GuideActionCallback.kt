/*
 * Runs an optional action by id. Ids 4 and 5 log a guide event first, and ids 7–9 skip a null
 * action. All other ids force it with `!!`, which throws `NullPointerException` when the action is
 * null.
 */
package app.guide3

import app.tracking.trackGuideEvent

class GuideActionCallback(
    private val actionId: Int,
    private val action: (() -> Unit)?
) : () -> Unit {

    override fun invoke() {
        when (actionId) {
            4 -> {
                trackGuideEvent("Guide_Welcome_Click")
                action!!()
            }

            5 -> {
                trackGuideEvent("Guide_Splash_Login_Click")
                action!!()
            }

            7, 8, 9 -> action?.invoke()

            else -> action!!()
        }
    }
}
