package life.enerjoy.justfit.module.ratealert

import app.dispatch.Dispatcher
import app.review2.TrustpilotPrompt

/**
 * The store-review prompt as RateAlertFragment takes it from the service container (serviceLocator.reviewPrompt): a
 * TrustpilotPrompt over the container's install store, whose prompt storage the fragment stamps on each view.
 */
val Dispatcher.reviewPrompt: TrustpilotPrompt get() = TrustpilotPrompt(eligibilityRepository)
