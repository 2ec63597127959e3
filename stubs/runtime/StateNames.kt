// Library names: Compose runtime state types (androidx.compose.runtime) under the names that compiled-form
// code imports from runtime; written raw there, so each is the real type over Any?.
package runtime

typealias State = androidx.compose.runtime.State<Any?>
typealias MutableValue = androidx.compose.runtime.MutableState<Any?>

/** Composer.currentCompositionLocalMap called in its Java getter form (`import runtime.currentCompositionLocalMap`). */
fun androidx.compose.runtime.Composer.currentCompositionLocalMap(): androidx.compose.runtime.CompositionLocalMap =
    currentCompositionLocalMap

/** The runtime's float state: MutableFloatState(value) = mutableFloatStateOf(value); floatValue() reads it. */
typealias MutableFloatState = androidx.compose.runtime.MutableFloatState

fun MutableFloatState(value: Float): MutableFloatState = androidx.compose.runtime.mutableFloatStateOf(value)

fun MutableFloatState.floatValue(): Float = floatValue
