package app.database.dao

import androidx.lifecycle.MediatorLiveData

// MultiCaseLambda kind 8 (distinctUntilChanged's source observer): the output's current value and its update.

fun MediatorLiveData<Any?>.current(): Any? = value

fun MediatorLiveData<Any?>.update(value: Any?) {
    this.value = value
}
