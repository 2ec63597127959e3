package home

import androidx.lifecycle.MutableLiveData
import app.coroutine4.EventLiveData
import app.main.tab.TabType

/**
 * The main screen's tab state, process-wide, for screens outside the main one: currentTab is the tab
 * that they set the main screen to, tabRequest an explicit request of a tab (each delivered once), and
 * mainPageShown whether the main page is the page on screen (MainFragment and its callbacks log its view
 * once it is). MainFragment follows all three.
 */
object MainTabState {
    val currentTab = MutableLiveData<TabType>()

    val tabRequest = EventLiveData<TabType>(4)

    @Volatile var mainPageShown = false

    fun isMainPageShown(): Boolean = mainPageShown
}
