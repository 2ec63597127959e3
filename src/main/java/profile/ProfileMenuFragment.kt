package profile

import app.adapter2.MultiTypeAdapter
import life.enerjoy.justfit.module.settings.SettingsFragment

/**
 * The profile's menu list page (account.login.MultiActionFunction kind 25 rebuilds its rows when an observed switch
 * value changes) is the settings page: the one page whose multiTypeAdapter rows are drawn with the profile's
 * ProfileItemDecoration (one page under two names).
 */
typealias ProfileMenuFragment = SettingsFragment

/**
 * The menu's rows for an observed switch value: the rows read their own state (the analytics switch reads GdprManager),
 * so the value only starts the rebuild.
 */
@Suppress("UNUSED_PARAMETER")
fun SettingsFragment.buildItems(enabled: Boolean): List<Any> = buildSettingsItems()

/** Marks every row changed (kind 25 after it replaces the rows). */
fun MultiTypeAdapter.notifyAllChanged() {
    notifyItemRangeChanged(0, items.size)
}
