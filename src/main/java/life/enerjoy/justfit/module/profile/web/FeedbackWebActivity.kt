package life.enerjoy.justfit.module.profile.web

/**
 * The help center's and the feedback form's page: the profile's web page (the same EXTRA_TITLE and
 * EXTRA_URL extras, the same start), under the name that the settings and the profile rows give it.
 */
typealias FeedbackWebActivity = ProfileWebActivity
