package gdpr

import androidx.lifecycle.MutableLiveData

/** Sets a live value from the main thread (ConsentClickHandler's kcal target goes to the activities page's model). */
internal fun <T> MutableLiveData<T>.update(value: T) {
    this.value = value
}
