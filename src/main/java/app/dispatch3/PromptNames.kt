package app.dispatch3

import app.review2.AppStorePromptStorage
import app.review2.TrustpilotPrompt
import app.review3.TrustpilotPromptDialog
import app.startup.BaseApplication
import app.ui.lambda.InstallStore
import life.enerjoy.justfit.app.JustFitApplication

/** The prompt's store module (ThunkDispatcher 24/25): the install store the prompt was made over. */
internal val TrustpilotPrompt.module: InstallStore get() = installStore

/** The module's prompt storage, made on first use (the install store's appStorePromptStorage; review.PromptStorage). */
internal val InstallStore.storage: Lazy<AppStorePromptStorage> get() = appStorePromptStorage

/**
 * The dialog's prompt (ThunkDispatcher 25): a TrustpilotPrompt over the app container's install store
 * (JustFitApplication.serviceLocator.eligibilityRepository), the store whose "promptShown" the dialog's own
 * markPromptShown (ContainerCallback 25) writes.
 */
internal val TrustpilotPromptDialog.prompt: TrustpilotPrompt
    get() = TrustpilotPrompt((BaseApplication.instance as JustFitApplication).serviceLocator.eligibilityRepository)
