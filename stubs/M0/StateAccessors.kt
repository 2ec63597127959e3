// Library names: Compose State's value read and MutableState's value write as compiled code calls them
// (getValue() / setValue(v), Java-style getters and setters; app.compose.LambdaDispatcher star-imports M0).
package M0

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

fun State<*>.getValue(): Any? = value

fun MutableState<Any?>.setValue(newValue: Any?) {
    value = newValue
}
