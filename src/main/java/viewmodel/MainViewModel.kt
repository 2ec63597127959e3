package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The quiz home's view model (app.core.AppUtils.HomeScreen and SelectorRow): the status tabs that the tab row
 * shows and the one selected (null before any is).
 */
class MainViewModel : ViewModel() {
    val tabsFlow = MutableStateFlow<List<Any?>>(emptyList())

    val selectedStatusFlow = MutableStateFlow<Any?>(null)
}
