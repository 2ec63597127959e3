package app.navigation

import app.main.tab.TabType
import app.main.ui.MainSharedViewModel

/** Switches the main page's tab through its shared view model (the tab bar's clicks, DebugClickListener kind 7). */
object TabNavigator {
    @JvmStatic
    fun selectTab(viewModel: MainSharedViewModel, tab: TabType) = viewModel.selectTab(tab, "")
}
