/*
 * Turns emissions from three LiveData sources into reloads of PlanViewModel, and the kind fixed at
 * construction picks the reaction. Kind 0 reloads on any value. Kind 1 and the other kinds skip
 * the same-day check, but only for one value each.
 */
package app.lambdas2

import androidx.lifecycle.Observer
import app.util.Logger2
import account.LoginState

// type 0: plan changed, 1: login status, else: module update
class PlanObserver(private val viewModel: PlanViewModel, private val type: Int) : Observer<Any> {
    override fun onChanged(value: Any) {
        when (type) {
            0 -> viewModel.loadPlanList()
            1 -> {
                // The cast expects the kind-1 source to emit LoginState; any other type throws
                // ClassCastException.
                val status = value as LoginState
                if (Logger2.enabled) Logger2.logger.d("PlanViewModel login status=$status")
                if (status == LoginState.NotLogin) {
                    viewModel.fetchDataFromNetwork(true)
                }
            }
            else -> {
                val module = value as String
                if (Logger2.enabled) Logger2.logger.d("PlanViewModel module updated")
                if (module == "JFPlan") {
                    viewModel.fetchDataFromNetwork(true)
                }
            }
        }
    }
}
