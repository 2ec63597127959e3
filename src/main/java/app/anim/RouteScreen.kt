/*
 * Shows a full-screen white ConstraintLayout containing EventStore. It passes the route filter as
 * onboarding, together with the account info and path config, and wires gotoNextScreen as the exit
 * callback.
 */
@file:JvmName("RouteScreen")

package app.anim

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.constraintlayout.compose.ConstraintLayout
import app.auth.form.EventStore
import app.model.AccountInfoData
import app.plan.recommend.BodyFilter
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig

@Composable
fun showRoute(
    modifier: Modifier?,
    route: BodyFilter,
    config: PathConfig,
    accountInfo: AccountInfoData,
    gotoNextScreen: () -> Unit,
) {
    // A null modifier falls back to the empty Modifier, so the fill and white background apply
    // either way.
    ConstraintLayout(
        modifier = (modifier ?: Modifier)
            .fillMaxSize()
            .background(Color.White),
    ) {
        EventStore(
            onboarding = route,
            accountInfo = accountInfo,
            pathConfig = config,
            onExitRequest = gotoNextScreen,
        )
    }
}
