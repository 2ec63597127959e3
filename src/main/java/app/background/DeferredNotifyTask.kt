package app.background

import profile.BodyType
import kotlinx.coroutines.CoroutineScope

/** Publishes [bodyType] to one of the view model's body type flows, selected by [kind]. */
class DeferredNotifyTask(val viewModel: OnboardingViewModel, val bodyType: BodyType, val kind: Int) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Kind 0 goes to the current body type, and every other kind goes to the desired (selected) one.
        when (kind) {
            0 -> viewModel.bodyTypeSource.emit(bodyType)
            else -> viewModel.desiredBodyTypeSource.emit(bodyType)
        }
    }
}
