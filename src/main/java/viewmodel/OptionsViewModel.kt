package viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import profile.Option
import profile.OptionStyle

/**
 * The option screen's state (app.helpers' optionScreen collects options, selectedOption and
 * optionStyle; optionui.OptionSelected picks an answer, ContinueAction goes on once one is picked).
 * A holder: the screen that opens it hands in its answers and style.
 */
class OptionsViewModel(options: List<Option>, style: OptionStyle) : ViewModel() {
    val options = MutableStateFlow(options)
    val selectedOption = MutableStateFlow<Option?>(null)
    val optionStyle = MutableStateFlow(style)

    fun select(option: Option?) {
        selectedOption.value = option
    }
}
