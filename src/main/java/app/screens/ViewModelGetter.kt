/*
 * Returns one of the fragment's sharedViewModel states by kind: 0 gives player state, 1 the UI
 * state and any other value the onboarding state.
 */
package app.screens

class ViewModelGetter(
    private val fragment: BoostOnboardingFragment,
    private val kind: Int
) : Function0<Any?> {
    override fun invoke(): Any? {

        // Each call reads sharedViewModel again rather than keeping a result.
        return when (kind) {
            0 -> {
                fragment.sharedViewModel.getPlayerState()
            }
            1 -> {
                fragment.sharedViewModel.getUiState()
            }
            else -> {
                fragment.sharedViewModel.getBoostOnboardingState()
            }
        }
    }
}
