package app.settings2

import app.account.getMyAccountUrl
import app.ui.utils.ComposeUtils

/** ComposeUtils.myAccountUrl (SubscriptionGateAction, SettingsMenuAction): the web app's account page. */
val ComposeUtils.myAccountUrl: String
    get() = getMyAccountUrl()
