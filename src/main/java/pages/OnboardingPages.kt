package pages

import app.plan.recommend.BrideLixRecommendRoute
import app.plan.recommend.Route
import app.plan.recommend.WelcomeRoute

/** A page of the body-profile onboarding (BodyProfileViewModel.items: its routes). */
typealias OnboardingPage = Route

/** The opening page (Welcome), which the progress bar does not count as a step. */
val IntroPage: Route get() = WelcomeRoute.INSTANCE

/** The closing recommendation page, which the progress bar does not count as a step (as BodyProfileViewModel.stepProgress). */
val FinishPage: Route get() = BrideLixRecommendRoute.INSTANCE
