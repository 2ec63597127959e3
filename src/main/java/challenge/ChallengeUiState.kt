package challenge

/**
 * The quiz home's challenge state (app.core.AppUtils.HomeScreen): idle and loading show nothing over the home;
 * any other state is drawn by the state overlay, which the dismiss action closes.
 */
interface ChallengeUiState

/** No challenge running. */
class IdleState private constructor() : ChallengeUiState {
    companion object {
        @JvmField
        val INSTANCE = IdleState()
    }
}

/** A challenge being loaded. */
class LoadingState : ChallengeUiState
