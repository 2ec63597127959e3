package scheduling

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Library name (kotlinx.coroutines.scheduling): the IO dispatcher that compiled code reads as ClockDefaults.dispatcher. */
object ClockDefaults {
    val dispatcher: CoroutineDispatcher get() = Dispatchers.IO
}
