package app.dispatch

import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow

/**
 * The application's session signal (AppSingletonFactory kind 4, JustFitApplication.serviceLocator):
 * trigger fires on each sign-in and sign-out (UserSessionHandler), for whoever collects its events.
 */
class Dispatcher {
    val trigger = Trigger()

    /**
     * As the service container, the rating prompt's inputs that WorkoutActivity's prompt gate and the workout done page
     * read (serviceLocator.eligibilityRepository / promptSettings): the install's prompt store (its
     * storage made on first use over the "trustpilot_prompt" prefs; no earlier prompt time is stored anywhere, so
     * LazyInitializer 27 gives 0) and the prompt's rule. (Its reporter of an eligible user, promptReporter, is an
     * extension beside its readers in life.enerjoy.justfit.feature.workout.ui: it needs the remote config.)
     */
    val eligibilityRepository: app.ui.lambda.InstallStore by lazy {
        app.ui.lambda.InstallStore(lazy {
            app.review2.AppStorePromptStorage(
                app.preview.PreviewBinding(app.preferences.SharedPrefs.get("trustpilot_prompt")),
                app.help.LazyInitializer(27),
            )
        })
    }
    val promptSettings: app.review2.PromptSettings by lazy { app.review2.PromptSettings() }

    class Trigger {
        private val signals = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
        val events: SharedFlow<Unit> get() = signals

        fun emit() {
            signals.tryEmit(Unit)
        }
    }
}
