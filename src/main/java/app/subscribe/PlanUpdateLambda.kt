/*
 * Runs as a suspend block in the ViewModel's scope to switch the guide discount flags and rebuild
 * the paywall's plan data. Cases 0 and 1 change canShowGuide and then call refreshGuide, which
 * launches case 2 as a separate coroutine, so the rebuild follows the flag change. isFinished
 * latches: once case 0 has run, case 1 returns at once.
 */
package app.subscribe

import logging.DebugLog
import kotlinx.coroutines.CoroutineScope
import logging.Logger

/**
 * 0: hides the guide and marks the flow finished; 1: shows the guide unless finished;
 * otherwise rebuilds the guide for the currently selected plan.
 */
class PlanUpdateLambda(
    private val viewModel: SubscribeViewModel,
    private val caseIndex: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        when (caseIndex) {
            0 -> {
                viewModel.isFinished = true
                viewModel.canShowGuide.value = false
                viewModel.refreshGuide()
            }

            1 -> {
                if (viewModel.isFinished) return
                viewModel.canShowGuide.value = true
                viewModel.refreshGuide()
            }

            else -> {
                if (DebugLog.enabled) {
                    Logger.log("guideS")
                }
                // buildGuide reads canShowGuide and isEnabled, so the flags set by cases 0 and 1
                // decide here whether the discount SKU becomes the selected one; for example, Year
                // with canShowGuide false yields the plain year SKU.
                viewModel.guideFlow.value = viewModel.buildGuide(viewModel.selectedPlan.value)
                if (DebugLog.enabled) {
                    Logger.log("guideS")
                    viewModel.guideState.value.selectedSkuItemInfo
                }
            }
        }
    }
}
