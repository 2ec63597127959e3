package app.compose

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/** Sets [value] at once on the main thread, posts it from any other (the click hubs' `liveData.post(x)`). */
fun <T> MutableLiveData<T>.post(value: T) {
    if (Looper.myLooper() == Looper.getMainLooper()) this.value = value else postValue(value)
}
