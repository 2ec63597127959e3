package app.billing4

import androidx.lifecycle.LiveData

/** The user's workout access status as the workout list observes it: VIP or not (BillingFacade's). */
object WorkoutStatusHolder {
    val status: LiveData<Boolean> get() = BillingFacade.isVipLiveData
}
