package life.enerjoy.justfit.lanvafen.appserver.body

import ma.b_2

/**
 * The tag is "bp_sub_id", not subId; renaming the property leaves it unchanged.
 */
data class OnboardingReportRequestBody(
    @b_2("bp_sub_id")
    val subId: String,
)
