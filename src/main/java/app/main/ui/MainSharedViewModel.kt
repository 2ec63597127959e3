package app.main.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.d
import androidx.lifecycle.f
import androidx.lifecycle.i
import androidx.lifecycle.j
import androidx.lifecycle.k
import androidx.lifecycle.map

import app.activitytemplate.ActivityTemplateState
import app.preferences.createBoolParam
import app.coroutine4.EventLiveData
import app.log.MainLogs
import app.main.tab.MainTabData
import app.main.tab.TabType
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import storage.sharedPrefs
import activity.template.ActivityTemplateJson
import app.config3.TagLogger
import app.billing2.UserDataStore

class MainSharedViewModel : ViewModel(), PrefsHolder {
    override fun getPrefs(): SharedPrefs = sharedPrefs("MainSharedViewModel")

    private val isReportedScaleEvent by createBoolParam("isReportedScaleEvent", false)

    @JvmField val eventLiveData = EventLiveData<Any>(4)

    val mainTabModel = MutableLiveData(MainTabData(TabType.MyPlan, ""))
    val mutableScrollEvent = MutableLiveData<Any?>()
    val actionEvent = EventLiveData<Any>(4)
    val mutableTabSelectLiveData = EventLiveData<MainTabData>(4)
    /**
     * Seeded from the current template state. visibilityObserver keeps it updated afterwards.
     */
    val mutableHighlightLiveData = MutableLiveData(hasUnclickedWorkoutTab(ActivityTemplateState.templateLiveData.d() as ActivityTemplateJson?))
    private val visibilityObserver = Observer<Any?> {
        mutableHighlightLiveData.j(hasUnclickedWorkoutTab(it as ActivityTemplateJson?))
    }

    var pendingWorkoutPrompt: Boolean = true

    /** Signals that the tab content is about to change (forced plan, guide); MainActivity observes it. */
    val tabChangeEvents = MutableLiveData<Unit>()

    /** The font-size event is logged once per view model. */
    var hasLoggedUserFontScale = false

    init {
        // Registered on shared state in init and removed only in e(). Without that call the
        // observer keeps this view model reachable.
        ActivityTemplateState.templateLiveData.f(visibilityObserver)
    }

    fun hasUnclickedWorkoutTab(info: ActivityTemplateJson?): Boolean {
        if (info != null && info.activitySwitch) {
            // The key includes the activity name, so a click recorded for one activity does not
            // carry over to the next. It reads true until that key is set.
            return prefs.getBoolean("isWorkoutTabClicked_activityName_" + info.activity.activityName, false).not()
        }
        return false
    }

    fun selectTab(tabItem: TabType, data: String) {
        val tab = MainTabData(tabItem, data)
        // Always emits, even for the tab that is already current.
        mutableTabSelectLiveData.k(tab)
    }

    /** The tab shown now; MainFragment marks its tab selected. */
    val selectedTab: LiveData<TabType> = mainTabModel.map { it.tabItem }

    /** The Workout tab's badge (MainFragment's workoutHighlightIcon) is the highlight above. */
    val workoutBadgeVisible: LiveData<Boolean>
        get() = mutableHighlightLiveData

    /** Destinations (nav ids) that the main screen opens; MainFragment navigates to each. */
    val navigationEvent = EventLiveData<Int>(mode = 4)

    /** Names of pages that the main screen opens over its tabs (MainMenuTask's; MainFragmentCallback kind 6 opens them). */
    @JvmField val fragmentEvent = EventLiveData<String>(4)

    /** Short messages that the main screen shows as a toast. */
    val messageEvent = EventLiveData<String>(4)

    /** The process-wide current tab changed (MainTabState): the main screen follows it. */
    fun onTabChanged(tab: TabType) {
        switchTab(tab)
    }

    /**
     * MainFragment's selection: requested is true for boost updates and explicit tab requests,
     * false for a tap on a tab. A tap on the Workout tab records the click that
     * hasUnclickedWorkoutTab reads, so its highlight goes.
     */
    fun selectTab(tabItem: TabType, requested: Boolean) {
        if (!requested && tabItem == TabType.Workout) {
            val info = ActivityTemplateState.templateLiveData.d() as ActivityTemplateJson?
            if (hasUnclickedWorkoutTab(info)) {
                prefs.putBoolean("isWorkoutTabClicked_activityName_" + info!!.activity.activityName, true)
                mutableHighlightLiveData.j(false)
            }
        }
        switchTab(tabItem)
    }

    fun switchTab(tabItem: TabType, data: String = "") {
        // Only a change of tab type is posted. The same tab with different data is dropped.
        if (mainTabModel.d()?.tabItem != tabItem) {
            if (TagLogger.enabled) {
                MainLogs.logger.d("switchTab: ${mainTabModel.d()?.tabItem} -> $tabItem")
            }
            mainTabModel.k(MainTabData(tabItem, data))
        }
    }

    /**
     * A finished workout's result (true) opens the Activities tab, as MainFragmentCallback kind 2 does
     * for the same signal.
     */
    fun onActivitiesSynced(results: Any?) {
        if (results == true) switchTab(TabType.Activities, "")
    }

    /**
     * After a purchase sync the current tab is posted again (a new copy, so its observers redraw the
     * tab's pages without a tab change), as MainFragmentCallback kind 1 does.
     */
    fun onPurchaseSynced(value: Any?) {
        val tab = mainTabModel.d() ?: return
        mainTabModel.j(MainTabData(tab.tabItem, tab.data))
    }

    /**
     * A login during the guide (GuideFragment, while it waits for a refresh): the signed-in account's
     * stored data is loaded into the local stores (the user-data sync that a consent or login runs).
     */
    fun requestLoadDefaultData() {
        UserDataStore.syncAll({ }, false)
    }

    override fun onCleared() {
        ActivityTemplateState.templateLiveData.i(visibilityObserver)
    }
}
