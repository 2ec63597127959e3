/*
 * Composes the onboarding screen by tracking which arguments changed in a dirty bitmask, building
 * a RecommendNavGraph from them and passing it to SurfaceWithDefaults with "Home" as the start
 * route. After drawing, it sets an OnboardingScreenRestart holding the original arguments on the
 * scope from composer.r(), if there is one.
 */
@file:JvmName("OnboardingScreen")
package app.plan.recommend

import M0.*
import graphics.H_2
import graphics.f
import Z0.d
import life.enerjoy.justfit.lanvafen.appserver.body.FormCtaNextConfig
import app.login.LoginScreenLambda
import app.model.AccountInfoData
import app.model.PathInfoData
import navigation.SurfaceWithDefaults
import onboarding.BodyProfileViewModel
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController

/**
 * Hosts the onboarding navigation graph, starting at the "Home" route.
 */
fun showScreen(
    modifier: androidx.compose.ui.Modifier,
    navController: NavController,
    viewModel: BodyProfileViewModel,
    config: FormCtaNextConfig,
    pathInfo: PathInfoData,
    accountInfo: AccountInfoData,
    gotoNextScreen: () -> Unit,
    composer: Composer,
    changed: Int
) {
    composer.Y(-1060712585)
    // Each argument adds its higher bit when the composer check returns true, its lower bit
    // otherwise: modifier 4/2, navController 32/16, viewModel 256/128, config 2048/1024, pathInfo
    // 16384/8192, accountInfo 131072/65536, gotoNextScreen 1048576/524288.
    var dirty = (if ((changed and 6) == 0) (if (composer.f(modifier)) 4 else 2) or changed else changed) or
            (if (composer.h(navController)) 32 else 16)
    if ((changed and 0x180) == 0) {
        dirty = dirty or if (composer.h(viewModel)) 256 else 128
    }
    if ((changed and 0xc00) == 0) {
        dirty = dirty or if (composer.h(config)) 2048 else 1024
    }
    if ((changed and 0x6000) == 0) {
        dirty = dirty or if (composer.f(pathInfo)) 16384 else 8192
    }
    val dirty2 = (if ((0x30000 and changed) == 0) dirty or (if (composer.f(accountInfo)) 131072 else 65536) else dirty) or
            (if (composer.h(gotoNextScreen)) 1048576 else 524288)
    // The second argument is false only when bit 1 is clear and every argument took its lower bit:
    // 2+16+128+1024+8192+65536+524288 = 599186; then composer.R() runs instead of drawing.
    if (composer.O(dirty2 and 1, (0x92493 and dirty2) != 599186)) {
        val screenModifier = androidx.compose.foundation.a_2.b(
            modifier.d(androidx.compose.foundation.layout.d_2.c), Color.f, H_2.a
        )
        // modifier is not a key, so a new modifier alone keeps the existing graph builder.
        val keysChanged = composer.h(viewModel) or composer.h(navController) or ((0x380000 and dirty2) == 1048576) or
                composer.h(config) or ((0x70000 and dirty2) == 131072) or ((0xe000 and dirty2) == 16384)
        var onButtonAction = composer.L()
        if (keysChanged || onButtonAction == M0.m_2.a) {
            // The recommend graph's builder: app.login.LoginScreenLambda is the Facebook login's callback.
            val lambda = RecommendNavGraph(viewModel, navController, gotoNextScreen, config, accountInfo, pathInfo, 4)
            composer.h0(lambda)
            onButtonAction = lambda
        }
        // (dirty2 shr 3) and 0xe moves navController's bits into the lowest slots, so 32 becomes 4
        // and 16 becomes 2.
        SurfaceWithDefaults(
            navController, "Home", screenModifier, null, null, null, null, null,
            onButtonAction as Function1<Any?, Unit>, composer, (dirty2 shr 3) and 0xe
        )
    } else {
        composer.R()
    }
    val scope = composer.r()
    if (scope != null) {
        scope.d = OnboardingScreenRestart(modifier, navController, viewModel, config, pathInfo, accountInfo, gotoNextScreen, changed)
    }
}
