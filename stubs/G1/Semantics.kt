// Library names: Compose semantics (androidx.compose.ui.semantics) under the short names that compiled
// code uses: SemanticsPropertyReceiver; l_2.a(modifier, properties) = Modifier.semantics(properties).
package G1

import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.semantics

object l_2 {
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, properties: Function1<*, *>): Modifier =
        modifier.semantics(properties = properties as SemanticsPropertyReceiver.() -> Unit)
}

/** SemanticsPropertyReceiver.set(key, value) as compiled code names it (`import G1.m`). */
fun <T> SemanticsPropertyReceiver.m(key: androidx.compose.ui.semantics.SemanticsPropertyKey<T>, value: T) = set(key, value)
