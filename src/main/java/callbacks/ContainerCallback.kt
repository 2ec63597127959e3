package callbacks

import app.dispatch.Dispatcher
import app.preferences.SharedPrefs

/**
 * A callback over the service container (JustFitApplication.serviceLocator) by kind. Kind 25 is the rating prompt's
 * markPromptShown (TrustpilotPromptDialog hands it to TrustpilotPromptState): "promptShown" is stored in the prompt
 * storage, locked on the storage as its other writers are, so the eligibility rule won't offer the prompt again.
 */
class ContainerCallback(private val container: Dispatcher, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when (kind) {
            25 -> {
                val storage = container.eligibilityRepository.appStorePromptStorage.value
                synchronized(storage) {
                    (storage.storage.store as SharedPrefs).putBoolean("promptShown", true)
                }
            }
            else -> throw IllegalArgumentException("kind $kind")
        }
    }
}
