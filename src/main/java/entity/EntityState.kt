package entity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** A paged view's selected index: ai.plan.CoroutineTask kind 27 writes a new selection into both. */
class EntityState {
    val liveData: LiveData<Int> = MutableLiveData(0)
    var currentIndex: Int = 0
}
