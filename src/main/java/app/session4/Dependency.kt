package app.session4

import jc.c_2
import l9.i_2

/**
 * Holds a fixed mutex and a subscriber that starts null and can be reassigned later.
 */
data class Dependency(
    val mutex: c_2,
    var subscriber: i_2? = null,
)
