package app.workout.review

import androidx.lifecycle.MutableLiveData

/** Sets the state a switch shows (ValueHolder's music switch: the review model's switchState). */
fun <T> MutableLiveData<T>.update(value: T) {
    this.value = value
}
