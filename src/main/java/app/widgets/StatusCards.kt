package app.widgets

import M0.callComposable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.anim.WelcomeScreens

/** The welcome page's status card (WelcomeScreens.StatusCard) in compiled form (app.screens.MultiLambda kind 4). */
object StatusCards {
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun StatusCard(titleText: Int, subtitleText: Int, changed: Int, composer: Composer, modifier: Modifier, value: String) =
        composer.callComposable { WelcomeScreens.StatusCard(modifier, titleText, subtitleText, value) }
}
