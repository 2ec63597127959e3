package events

import androidx.lifecycle.MutableLiveData

/** App-wide network notices: connectionError is posted true when a page finds no connection (SignInFragment). */
object NetworkEvents {
    @JvmField
    val connectionError = MutableLiveData<Boolean>()
}
