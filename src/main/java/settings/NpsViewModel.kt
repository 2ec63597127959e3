package settings

import androidx.lifecycle.ViewModel
import app.coroutine4.EventLiveData

/**
 * The settings page's own view model: dismissLoadingEvent tells the page to hide its loading overlay
 * (posted when the data sync before a logout fails; SettingsMenuAction's observer hides the loading).
 */
class NpsViewModel : ViewModel() {
    val dismissLoadingEvent: EventLiveData<Unit> = EventLiveData<Unit>(3)
}
