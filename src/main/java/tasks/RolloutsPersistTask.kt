package tasks

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.main.tab.TabType
import app.main.ui.MainSharedViewModel
import app.web.JsBridge

/**
 * The web page's tab switch (JsBridge.navigateToTab, kind 15), posted to the main thread: the
 * main screen's shared view model (the bridge's activity's) selects [tab], and the web page
 * closes as closePage closes it, so that the tab shows.
 */
class RolloutsPersistTask(@JvmField val kind: Int, @JvmField val bridge: JsBridge, @JvmField val tab: TabType) : Runnable {
    override fun run() {
        val owner = bridge.context as? ViewModelStoreOwner ?: return
        ViewModelProvider(owner)[MainSharedViewModel::class.java].selectTab(tab, "")
        bridge.host?.navigateUp()
    }
}
