package ws

import androidx.lifecycle.MutableLiveData

/** Whether WS is on; enabledState is observed by the start's observers. */
object WsSettings {
    val enabledState = MutableLiveData(false)

    fun isEnabled(): Boolean = enabledState.value == true
}
