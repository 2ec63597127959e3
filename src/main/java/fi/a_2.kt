package fi

import androidx.compose.foundation.ScrollState

/**
 * The app's remembered factories (AppHelpers): kind 15 a new scroll state at 0 (rememberScrollState's
 * init), kind 21 the tooltip's back handler, which is registered disabled and does nothing.
 */
class a_2(val kind: Int) : Function0<Any?> {
    override fun invoke(): Any? = when (kind) {
        15 -> ScrollState(0)
        21 -> Unit
        else -> throw IllegalStateException("a_2 kind $kind")
    }
}
