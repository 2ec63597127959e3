package life.enerjoy.justfit.lanvafen.appserver.body

import ma.b_2

/**
 * config has no default value, unlike most response bodies here.
 */
data class OnboardingConfigResponseBody(
    @b_2("config")
    val config: PathConfig,
)
