package hc

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

/** Short library name: kotlinx.coroutines' IO dispatcher as compiled code reads it (c = Dispatchers.IO). */
object d_2 {
    @JvmField
    val c: CoroutineDispatcher = Dispatchers.IO
}
