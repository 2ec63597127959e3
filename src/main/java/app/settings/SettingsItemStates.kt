package app.settings

import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow

/** The settings page (app.guide3.BadgeClickAction kind 8 hands its switch rows' taps to it): the module's settings fragment. */
typealias SettingsFragment = life.enerjoy.justfit.module.settings.SettingsFragment

/** The settings page's switch states (BadgeClickAction kind 8: fragment.viewModelDelegate.value as SettingsViewModel). */
val SettingsFragment.viewModelDelegate: Lazy<SettingsViewModel>
    get() = viewModels<SettingsViewModel>()

/** A switch row of the settings page: its key, whether it is on, and the value that goes with it. */
data class SettingsItem(val key: String, val checked: Boolean, val extra: Any?)

/** Holds each switch row's state by key; a tap stores the flipped state (BadgeClickAction kind 8). */
class SettingsViewModel : ViewModel() {
    val itemStates = MutableStateFlow<Map<String, SettingsItem>>(emptyMap())

    fun setItemState(key: String, checked: Boolean, extra: Any?) {
        itemStates.value = itemStates.value + (key to SettingsItem(key, checked, extra))
    }
}
