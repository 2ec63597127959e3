// Stands in for a constant function of the compiled form (kind 19: whether a drag waits for the touch slop: yes), as
// ui.compose.ScrollSuspendLambda hands it to its drag detector.
package app.factories

@Suppress("UNUSED_PARAMETER")
class KindFunction(private val kind: Int) : Function0<Boolean> {
    override fun invoke(): Boolean = true
}
