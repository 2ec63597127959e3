package flows

import androidx.lifecycle.LiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

/** The live data's values as a state flow in [scope], holding [initial] until the first one. */
fun <T> liveDataToStateFlow(liveData: LiveData<T>, initial: T, scope: CoroutineScope): StateFlow<T> =
    liveData.asFlow().stateIn(scope, SharingStarted.Eagerly, initial)

/** The flow as a state flow in [scope], holding [initial] until its first value. */
fun <T> flowToStateFlow(flow: Flow<T>, initial: T, scope: CoroutineScope): StateFlow<T> =
    flow.stateIn(scope, SharingStarted.Eagerly, initial)
