package app.auth.form

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.anim.WelcomeScreens
import app.model.AccountInfoData
import app.plan.recommend.BodyFilter
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig

/**
 * A condition step of the recommend flow (app.anim.showRoute, the graph's body-filter pages): the path's welcome entry
 * whose desc is the filter's key (BodyProfileViewModel adds the filter's step from that entry: "pain_areas", "BMI", "age",
 * "body_type"), drawn as the welcome pages are; its button runs [onExitRequest] (the flow's next step).
 */
@Composable
fun EventStore(onboarding: BodyFilter, accountInfo: AccountInfoData, pathConfig: PathConfig, onExitRequest: () -> Unit) {
    WelcomeScreens.WelcomeContent(
        Modifier,
        pathConfig.onboardingControl.welcome.firstOrNull { it.desc == onboarding.key },
        accountInfo,
        onExitRequest,
    )
}
