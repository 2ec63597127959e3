/*
 * Applies one of three stored transforms to a value and emits the result to the given collector.
 * The constructor fixes the transform by setting mode: 0 awaits a suspend function, 1 runs a
 * settings check on three values, and any other mode turns a Throwable into a new ScreenState.
 */
package coroutines

import app.lambdas2.ChangedSettingsCheck
import screen.ScreenSource
import screen.ScreenState
import kotlinx.coroutines.flow.FlowCollector

class SuspendTransform {
    private val mode: Int
    private val transform: Any?

    constructor(transform: suspend (Any) -> Any) {
        this.mode = 0
        this.transform = transform
    }

    constructor(transform: ChangedSettingsCheck) {
        this.mode = 1
        this.transform = transform
    }

    constructor(transform: ScreenSource) {
        this.mode = 2
        this.transform = transform
    }

    suspend operator fun invoke(downstream: FlowCollector<Any?>, value: Any?) {
        when (this.mode) {
            0 -> downstream.emit((this.transform as suspend (Any?) -> Any?)(value))
            1 -> {
                // The value must be an array with at least three entries, or indexing throws.
                val params = value as Array<Any?>
                downstream.emit(
                    (this.transform as ChangedSettingsCheck).check(params[0], params[1], params[2])
                )
            }

            else -> {
                val cause = value as Throwable
                val state = ScreenState((this.transform as ScreenSource).store.create(null), null, null)
                cause.message
                downstream.emit(state)
            }
        }
    }
}
