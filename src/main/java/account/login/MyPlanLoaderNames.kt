package account.login

import app.myplan.MyPlanLoader

// The plan loader under the names ComposeLambda kind 20 (the plan reset) uses: its load state and its load.

/**
 * Whether every plan day is loaded: MyPlanLoader.stateFlow's answer (true once each day has its file, false when a fetch
 * failed). Kind 20 marks it not loaded before it reloads the reset plan.
 */
internal var MyPlanLoader.loaded: Boolean
    get() = stateFlow.value == true
    set(value) {
        stateFlow.postValue(value)
    }

/** Loads the plan days again (the loader's sync). */
internal fun MyPlanLoader.reload() = launchSync()
