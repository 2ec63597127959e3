package app.choice

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** A page with one choice that is taken or not (app.compose2.ScreenRenderer 4 reads [selected]; app.choiceui.ChoiceActions 0 flips it). Nothing builds kind 4. */
class ChoiceViewModel : ViewModel() {
    val selected = MutableStateFlow(false)
}
