package app.background

import profile.BodyType
import kotlinx.coroutines.CoroutineScope

/** Publishes [bodyType] to one of the view model's body type flows, selected by [kind]. */
class DeferredNotifyTask(val viewModel: ReviewViewModel, val bodyType: BodyType, val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 goes to currentBodyType, and every other kind goes to selectedBodyType.
        when (kind) {
            0 -> viewModel.currentBodyType.emit(bodyType)
            else -> viewModel.selectedBodyType.emit(bodyType)
        }
    }
}
