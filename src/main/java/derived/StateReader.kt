package derived

import androidx.compose.runtime.State
import androidx.navigation.NavBackStackEntry
import challenge.IdleState
import indicator.IndicatorPositions
import model.StatusTab

/**
 * The quiz home's derived states (kind is the R8 class-merge tag), read by derivedStateOf:
 * 23 (StatusTabs) the tab under the indicator's position state (the tab whose place IndicatorPositions
 * gives, null off the tabs); 10 (HomeScreen) the challenge state that the current back-stack entry keeps
 * under [CHALLENGE_STATE] (idle without one).
 */
class StateReader(@JvmField val state: State<*>, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        23 -> {
            val position = (state.value as Number).toFloat()
            StatusTab.entries.firstOrNull { IndicatorPositions.positionOf(it) == position }
        }
        10 -> (state.value as NavBackStackEntry?)?.savedStateHandle?.get<Any?>(CHALLENGE_STATE) ?: IdleState.INSTANCE
        else -> throw IllegalArgumentException("StateReader kind $kind")
    }

    companion object {
        const val CHALLENGE_STATE = "challengeState"
    }
}
