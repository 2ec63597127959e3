package app.plan.ui

import androidx.compose.runtime.MutableState
import app.bridelix.animation.BrideLixSettings
import app.bridelix.animation.SelectionState
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Lifecycle

class BannerStateObserver(
    private val bannerShown: MutableState<Boolean?>,
    private val bannerEnabled: MutableState<Boolean?>,
    private val dialogShown: MutableState<Boolean?>
) : LifecycleEventObserver {

    /**
     * This runs on every resume, so settings changed elsewhere appear on return. The banner shows
     * only when the first workout is due and its entrance is FOUR_MIN_BANNER. The dialog flag is
     * always reset.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_RESUME) {
            bannerShown.value = BrideLixSettings.shouldShowBrideLix()
                    && BrideLixSettings.getEntrance() == SelectionState.FOUR_MIN_BANNER

            bannerEnabled.value = BrideLixSettings.isEmphasizeStartButton()
            dialogShown.value = false
        }
    }
}
