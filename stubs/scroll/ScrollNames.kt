// Library name: Compose foundation's LazyListState under the name layout.DispatchFunction1 kind 19 restores
// it by (its Saver's restore: first visible item index and scroll offset).
package scroll

/** rememberScrollableState's delta function: hands each delta to the latest function the state holds. */
class StateForwarder(val latest: androidx.compose.runtime.State<*>, val kind: Int) : (Float) -> Float {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(delta: Float): Float = (latest.value as (Float) -> Float).invoke(delta)
}
