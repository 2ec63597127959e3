package app.actions

import androidx.lifecycle.MutableLiveData
import app.lambdas2.MyPlanSettingViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import life.enerjoy.justfit.feature.myplan.MyPlanSettingFragment

// The plan settings page's save (ActionDispatcher kind 21) under the names it reads, step 1 over what the page holds:

/** The page's saving state (the saving indicator it observes). */
val MyPlanSettingFragment.saveState: MutableLiveData<Boolean>
    get() = savingLiveData

/** Whether the page has changes to save: its view model's save switch (on once a choice was made). */
@Suppress("UNCHECKED_CAST")
var MyPlanSettingFragment.hasUnsavedChanges: Boolean
    get() = viewModel.isSaveEnabled.value == true
    set(value) {
        (viewModel.isSaveEnabled as MutableStateFlow<Any?>).value = value
    }

/** The time per workout the page sets: the view model's trainingEachTimeType. */
val MyPlanSettingViewModel.eachTimeType: MutableStateFlow<*>
    get() = trainingEachTimeType
