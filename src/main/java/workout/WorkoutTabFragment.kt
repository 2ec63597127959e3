package workout

import app.main.tab.TabType
import app.screens.BoostTabFragment
import boost.BoostViewModel
import java.util.WeakHashMap

/**
 * The main screen's Workout tab page (account.login.MultiActionFunction kind 11 follows its tab changes) is
 * app.screens.BoostTabFragment under another name (its comment says so).
 */
typealias WorkoutTabFragment = BoostTabFragment

private val lastTabs = WeakHashMap<BoostTabFragment, TabType?>()

/** The tab that was last selected while this page followed the tab changes (null before the first arrival). */
var BoostTabFragment.lastTab: TabType?
    get() = lastTabs[this]
    set(value) {
        lastTabs[this] = value
    }

/** The tab's view model (kind 11 tells it when the tab is entered again). */
val BoostTabFragment.workoutViewModel: Lazy<BoostViewModel>
    get() = boostViewModel

/**
 * The tab was entered again from another tab: the cards shown before count as unseen, so each card's show on this
 * visit is logged again (SuspendBlock kind 4 logs a card once while its id is in selectedIds).
 */
fun BoostViewModel.onTabEntered() {
    selectedIds.clear()
}
