package vip

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import app.main.ui.PremiumState
import kotlinx.coroutines.flow.Flow

/** The user's VIP state as a flow (ai.plan.CoroutineTask kind 15 hands each value to the plan view model). */
object VipStatus {
    @Suppress("UNCHECKED_CAST")
    val state: Flow<Boolean>
        get() = (PremiumState.vipLiveData as LiveData<Boolean>).asFlow()
}
