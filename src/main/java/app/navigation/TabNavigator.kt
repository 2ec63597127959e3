package app.navigation

import app.main.tab.TabType
import app.main.ui.MainSharedViewModel

/**
 * Switches the main page's tab through its shared view model as a tap on the tab bar (DebugClickListener kind 7, the
 * tabs' click; MainFragment's Kotlin form of that click calls selectTab(tab, false)).
 */
object TabNavigator {
    @JvmStatic
    fun selectTab(viewModel: MainSharedViewModel, tab: TabType) = viewModel.selectTab(tab, false)
}
