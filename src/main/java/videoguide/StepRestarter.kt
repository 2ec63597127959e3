package videoguide

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import coil.request.ComposeRuntime.updateChangedFlags
import life.enerjoy.justfit.module.subscribe.guide.SubscribeGuideVideoFragment

/**
 * Restarts one of the video guide's steps with the same arguments; each step has two kinds (its
 * early exit and its end): 0/1 step 4, 2/3 step 6, 4/5 step 2, 6/7 step 1, 8/9 step 7, 10/11 step 3,
 * 12/13 step 5.
 */
class StepRestarter(
    @JvmField val fragment: SubscribeGuideVideoFragment,
    @JvmField val controller: MutableIntState,
    @JvmField val scale: Float,
    @JvmField val changed: Int,
    @JvmField val kind: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, force: Int) {
        val flags = updateChangedFlags(changed or 1)
        when (kind / 2) {
            0 -> fragment.renderStep4(controller, scale, composer, flags)
            1 -> fragment.renderStep6(controller, scale, composer, flags)
            2 -> fragment.renderStep2(controller, scale, composer, flags)
            3 -> fragment.renderStep1(controller, scale, composer, flags)
            4 -> fragment.renderStep7(controller, scale, composer, flags)
            5 -> fragment.renderStep3(controller, scale, composer, flags)
            else -> fragment.renderStep5(controller, scale, composer, flags)
        }
    }
}
