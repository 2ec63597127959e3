package life.enerjoy.justfit.lanvafen.appserver.body

import ma.b_2

/**
 * path has no default and must always be supplied.
 */
data class OnboardingConfigRequestBody(
    @b_2("path")
    val path: String,
)
