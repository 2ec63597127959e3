package app.plan.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.achievement.WsUserInfoStore
import app.boost.BoostManager
import app.callbacks.PlanCallbacks
import app.config2.AccountS2sConfigManager
import startup.PreloadState as ConfigLoadState
import app.database.DatabaseAccess
import app.guide3.AppSingletonFactory
import app.util.Logger2
import app.util.Logger2.Companion.logger as debugLogger
import app.myplan.MyPlanManager2
import app.plan2.MyPlanData
import app.plan2.MyPlanDayItem
import app.plan2.PlanGoal
import app.main.ui.PremiumState
import app.tasks.SuspendTask
import app.lanvafen.sync.ActionSyncManager
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.math.BigDecimal

class PlanViewModel : ViewModel() {

    /**
     * These listeners are fields so onCleared can remove the same instances that init added.
     */
    val bannerFlagListener = PlanStateObserver(this, 0)
    val paywallListener = PlanStateObserver(this, 1)

    private val _planFlow = MutableStateFlow(PlanGoal.LoseWeight)
    val planFlow = _planFlow.asStateFlow()

    private val _progressFlow = MutableStateFlow(0.0)
    val progressFlow = _progressFlow.asStateFlow()

    private val _itemsFlow = MutableStateFlow(emptyList<MyPlanData>())
    val itemsFlow = _itemsFlow.asStateFlow()

    private val _selectedPlanFlow = MutableStateFlow<String?>(null)
    val selectedPlanFlow = _selectedPlanFlow.asStateFlow()

    private val _counterFlow = MutableStateFlow(0)
    val counterFlow = _counterFlow.asStateFlow()

    /**
     * This is only the initial value, read when the view model is built. It falls back to
     * "show_both" when the key has no value.
     */
    private val _strategyFlow = MutableStateFlow(
        AccountS2sConfigManager.getString(
            "issue-a43opefu3",
            "edit_entry_strategy",
            "show_both"
        )
    )
    val strategyFlow = _strategyFlow.asStateFlow()

    private val _pricesFlow = MutableStateFlow(AccountS2sConfigManager.getPrices())
    val pricesFlow = _pricesFlow.asStateFlow()

    private val fetchListener = PlanStateObserver(this, 3)

    val callbacks = PlanCallbacks(2)

    /**
     * Detaches fetchListener, bannerFlagListener and paywallListener so those singletons stop
     * calling into a cleared view model.
     */
    override fun onCleared() {
        super.onCleared()
        AccountS2sConfigManager.fetchTrigger.removeObserver(fetchListener)
        MyPlanManager2.pendingCache.removeObserver(bannerFlagListener)
        ActionSyncManager.finishedNotifier.removeObserver(paywallListener)
    }

    /**
     * The path is stored before it is reported and before reminders are resynced. The finish task
     * is launched last.
     */
    fun selectPath(path: String) {
        BoostManager.selectedPath = path
        trackPath(path)
        MyPlanManager2.syncReminders()

        runOnFinish(AppSingletonFactory(15))
    }

    /**
     * onFinish runs in a coroutine in viewModelScope, so clearing the view model cancels it if it
     * has not finished.
     */
    /** What a finish block hands back: Reset after the plan path changed (SuspendActionLambda kind 4). */
    sealed interface Action {
        data object Reset : Action
    }

    fun runOnFinish(onFinish: () -> Any?) {
        viewModelScope.launch(block = CoroutineTask(this) { onFinish() })
    }

    /** The same under the name ProfileLoadAction calls (the reset confirm's reload). */
    fun runAction(onFinish: () -> Any?) = runOnFinish(onFinish)

    /** The plan tab's week as WeekPlanLoader emits it (the selected plan, its goal, progress and days). */
    val selectedPlanState = MutableStateFlow<MyPlanData?>(null)
    val goalState = _planFlow
    val progressState = _progressFlow
    val itemsState = MutableStateFlow<List<MyPlanDayItem>>(emptyList())

    /** PlanStateObserver's kind 3 refreshes these from the remote config. */
    val editEntryStrategyState = _strategyFlow
    val featureEnabledState = MutableStateFlow(false)

    /** A VIP change reloads the week, as the premium observer (PlanStateObserver type 2) does (CoroutineTask kind 15). */
    @Suppress("UNUSED_PARAMETER")
    fun onVipStateChanged(vip: Boolean) {
        loadWeekPlan {}
    }

    /** The plan tab's title (LambdaDispatcher kind 16): the shown plan's name, empty while none is shown. */
    val titleText: StateFlow<String> = selectedPlanState.map { it?.planName ?: "" }.stateIn(viewModelScope, SharingStarted.Eagerly, "")

    /** Whether the plan tab's week is loading (LambdaDispatcher kind 16): from loadWeekPlan until its days are emitted. */
    val isLoading = MutableStateFlow(false)

    // after every member: the observers below get the current values at once (a premium user, a fetched config)
    init {
        val premiumListener = PlanStateObserver(this, 2)
        AccountS2sConfigManager.fetchTrigger.observeForever(fetchListener)
        viewModelScope.launch(block = SuspendTask(this, 15))

        MyPlanManager2.pendingCache.observeForever(bannerFlagListener)
        ActionSyncManager.finishedNotifier.observeForever(paywallListener)
        PremiumState.vipLiveData.observeForever(premiumListener)
    }

    /** Reloads the week in viewModelScope; onRefresh runs once the days are emitted. */
    fun loadWeekPlan(onRefresh: () -> Unit) {
        isLoading.value = true
        viewModelScope.launch(block = CoroutineTask(this) { isLoading.value = false; onRefresh() })
    }

    /** Runs [task] on the main thread after the current work, while this view model lives (PlanFragmentTask). */
    fun post(task: Runnable) {
        viewModelScope.launch(Dispatchers.Main) { task.run() }
    }

    /** The listed plans as shown now (ThunkDispatcher kind 4 checks whether all are paused). */
    fun plans(): List<MyPlanData> = buildPlanList()

    companion object {
        fun buildPlanList(): List<MyPlanData> {
            // This is empty when no program response is loaded. Paths without a route are skipped,
            // and the rest keep the server's order.
            val data = BoostManager.getProgramResponse() ?: return emptyList()
            val current = BoostManager.selectDefaultPath()

            return buildList {
                data.pathList.forEach { item ->
                    val content = BoostManager.findRouteByPath(item.path)?.let {
                        val pathPlan = DatabaseAccess.findPlan(item.path)
                        // Without loaded content, bgImageUrl becomes "". Without
                        // a stored plan, finishDays becomes 0.
                        val loadedContent = BoostManager.loadContentForPath(item)
                        MyPlanData(
                            planName = item.pathName ?: "",
                            mainGoal = item.mainGoal,
                            programId = item.programId,
                            finishDays = pathPlan?.finishDays ?: 0,
                            path = item.path,
                            targetWeight = BigDecimal(WsUserInfoStore.userWeight.toString()).toDouble(),
                            bgImageUrl = loadedContent?.backgroundUrl ?: "",
                            isCurrent = item.pathName == current?.pathName,
                            paused = item.isPaused
                        )
                    }

                    if (content != null) {
                        add(content)
                    }
                }
            }
        }

        fun trackPath(path: String) {
            // Nothing is recorded until the config manager is ready.
            if (AccountS2sConfigManager.isReady) {
                if (Logger2.enabled) {
                    debugLogger.log("AccountS2SAP")
                }
                when (AccountS2sConfigManager.state) {
                    // While the config is only preloaded, the path is queued as a ("path", path)
                    // pair in a list created on first use. Repeated calls add repeated entries.
                    ConfigLoadState.PRELOADED -> {
                        // Queue the value until the preloaded config is applied
                        if (AccountS2sConfigManager.pendingCustomAudience == null) {
                            AccountS2sConfigManager.pendingCustomAudience = arrayListOf()
                        }

                        AccountS2sConfigManager.pendingCustomAudience?.add("path" to path)
                    }

                    else -> {
                        // apply writes "path" into variationsMap itself, so the entry stays for
                        // later uploads. The whole map is then serialised and a refresh is forced.
                        val pathToUpload: MutableMap<String, Any?> =
                            AccountS2sConfigManager.customAudience.apply { this["path"] = path }

                        AccountS2sConfigManager.customUserPropertiesJson =
                            AccountS2sConfigManager.gson.toJson(pathToUpload)
                        AccountS2sConfigManager.refresh(true)
                    }
                }
            }
        }
    }
}
