package rate

import androidx.lifecycle.ViewModel
import app.coroutine4.EventLiveData

/** The rate alert's state: true on navigateToGooglePlay opens the store listing once. */
class RateAlertViewModel : ViewModel() {
    val navigateToGooglePlay = EventLiveData<Boolean>(3)  // mode 3: each observer gets only the values posted after it came
}
