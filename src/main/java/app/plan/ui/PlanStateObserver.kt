/*
 * Refreshes the plan view model when a LiveData source emits, with type chosen at construction
 * telling which source is observed. Types 0 and 2 always reload the week plan. Type 1 reloads only
 * for the "Plan" module. Any other type re-reads two remote config values into the view model's
 * states.
 */
package app.plan.ui

import androidx.lifecycle.Observer
import app.config2.AccountS2sConfigManager as RemoteConfig

// Reacts to plan-related changes; the type selects which source is observed.
class PlanStateObserver(
    val vm: PlanViewModel,
    val type: Int
) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        when (type) {
            0 -> {
                // The cast only asserts the payload's type; a value of another type makes it throw
                // ClassCastException before any reload.
                value as String
                vm.loadWeekPlan {}
            }
            1 -> {
                val module = value as String
                if (module == "Plan") {
                    vm.loadWeekPlan {}
                }
            }
            2 -> {
                value as Boolean
                vm.loadWeekPlan {}
            }
            else -> {
                value as Unit
                // When the config key is absent, the default "show_both" is written into the
                // state.
                vm.editEntryStrategyState.value =
                    RemoteConfig.getString("issue-a43opefu3", "edit_entry_strategy", "show_both")
                vm.featureEnabledState.value = RemoteConfig.isFeatureEnabled()
            }
        }
    }
}
