package selection

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import options.SelectionOption

/** The choices of com.bumptech.glide.ComposeParcelUtils.SelectionScreen and the one picked (none until a tap; Continue waits for one). */
class SelectionViewModel(options: List<SelectionOption> = emptyList()) : ViewModel() {
    private val mutableItems = MutableStateFlow(options)
    private val mutableSelected = MutableStateFlow<SelectionOption?>(null)

    val items: StateFlow<List<SelectionOption>> = mutableItems.asStateFlow()
    val selectedOption: StateFlow<SelectionOption?> = mutableSelected.asStateFlow()

    fun select(option: SelectionOption) {
        mutableSelected.value = option
    }
}
