package app.height

import androidx.lifecycle.ViewModel
import app.heightsystem.HeightSystem
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * The height sheet's state (app.util6.AppUtils.HeightSystemSheet): the system picked (metric until the
 * user picks) and the height last set on the ruler, in that system's unit (0 before any).
 */
class HeightSystemViewModel : ViewModel() {
    private val _heightSystem = MutableStateFlow(HeightSystem.Metric)
    val heightSystem: StateFlow<HeightSystem> = _heightSystem

    val height = MutableStateFlow(0)

    fun selectHeightSystem(system: HeightSystem) {
        _heightSystem.value = system
    }

    fun updateHeight(value: Int) {
        height.value = value
    }
}
