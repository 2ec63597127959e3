package challenge

import androidx.navigation.NavController
import derived.StateReader
import viewmodel.MainViewModel

/**
 * The quiz home's overlay close (app.core.AppUtils.HomeScreen): the current back-stack entry's challenge
 * state (which derived.StateReader kind 10 reads) goes back to idle, so the state overlay goes away.
 */
class DismissAction(@JvmField val viewModel: MainViewModel, @JvmField val navController: NavController) : () -> Unit {
    override fun invoke() {
        navController.currentBackStackEntry?.savedStateHandle?.set(StateReader.CHALLENGE_STATE, IdleState.INSTANCE)
    }
}
