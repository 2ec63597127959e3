package app.units

import life.enerjoy.justfit.R

/**
 * The four parts of the onboarding questionnaire, in the order that they are asked, each with its name's text: the section
 * labels that the first commit's questionnaire shows over its grouped steps (app.screens.ScreenContentLambda: goal, body,
 * profile and habit steps).
 */
enum class OnboardingPage(val titleRes: Int) {
    Goal(R.string.screen_content_draw_status_item),
    BodyData(R.string.screen_content_draw_status_item_4),
    AboutYou(R.string.screen_content_draw_status_item_3),
    FitnessAnalysis(R.string.screen_content_draw_status_item_2),
}
