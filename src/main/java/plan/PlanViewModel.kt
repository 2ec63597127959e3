package plan

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** Holds a plan page's state, which account.login.CoroutineTaskRunner's plan fetch (kind 4) sets: loading, then the plan or the failure. */
class PlanViewModel : ViewModel() {
    val uiState = MutableStateFlow<PlanUiState?>(null)
    /** The days that the item actions took (PlanItemTask: the primary action takes a day in, the secondary takes it out). */
    val selectedDays = MutableStateFlow<Set<items.DayType>>(emptySet())
}
