package life.enerjoy.justfit.lanvafen.appserver.body

/**
 * The boost page's body as the boost detail screen draws it (app.screens.MultiLambda kind 2: the onboarding detail
 * page's description, under the text keys "<keyPrefix>_detailpage_detailpage_description_", as
 * PathConfig.OnboardingControl.OnboardingDetailPage keys its description by its on_pid).
 */
class BoostPageBody {
    class BoostDetail {
        /** An onboarding detail page: the prefix of its text keys and its detail. */
        data class OnboardingDetailPage(val keyPrefix: String = "", val detail: Detail = Detail()) {
            fun keyPrefix(): String = keyPrefix

            fun detail(): Detail = detail
        }

        data class Detail(val description: Description = Description()) {
            fun description(): Description = description
        }

        data class Description(val text: String = "") {
            fun text(): String = text
        }
    }
}
