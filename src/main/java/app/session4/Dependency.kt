/*
 * Pairs a coroutine Mutex with an optional i_2 subscriber that starts null and can be reassigned.
 */
package app.session4

import l9.i_2
import kotlinx.coroutines.sync.Mutex

data class Dependency(
    val mutex: Mutex,
    var subscriber: i_2? = null,
)
