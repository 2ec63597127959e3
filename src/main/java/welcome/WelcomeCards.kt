/*
 * Lets code that passes a Composer and change flags by hand call the composable welcome content,
 * running it through composer.callComposable.
 */
package welcome

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.anim.WelcomeScreens
import app.model.AccountInfoData
import life.enerjoy.justfit.lanvafen.appserver.body.PathConfig

/** The welcome page's content (app.anim.WelcomeScreens.WelcomeContent) in the compiled form ComposeLambda3 kind 6 calls. */
object WelcomeCards {
    /**
     * changed is never read; the other arguments go to WelcomeContent as given.
     */
    @Suppress("UNUSED_PARAMETER")
    fun WelcomeContent(
        modifier: Modifier,
        welcomePage: PathConfig.OnboardingControl.Welcome?,
        accountInfo: AccountInfoData,
        gotoNextScreen: () -> Unit,
        composer: Composer,
        changed: Int,
    ) = composer.callComposable { WelcomeScreens.WelcomeContent(modifier, welcomePage, accountInfo, gotoNextScreen) }
}
