package app.settings2

import gdpr.GdprManager

/**
 * A kind-switched holder that its callers create and hand on (MultiTypeAdapter's linker, kind 28;
 * TaggedWrapper's default target, kind 3). Kind 0 is the settings page's analytics switch
 * (SettingsSwitchItem, checked while the consent is ACCEPTED): the user's toggle grants or denies it.
 */
class CounterHolder(val kind: Int) {
    fun onSwitchChanged(on: Boolean) {
        if (kind == 0) GdprManager.setMarketingGranted(on)
    }
}
