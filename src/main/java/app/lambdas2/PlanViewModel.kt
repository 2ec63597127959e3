/*
 * Builds the plan tab's rows and publishes them through a state container that PlanTabFragment
 * collects. Four triggers reach loadPlanList: init, onResume, the three observers and
 * updateDiscountEntry. It walks the path items and groups training days under fixed day segments.
 * It marks today's row and the first block's position, then applies a PlanStateUpdater.
 * lastFetchTime, shared by fetchDataFromNetwork and loadPlanList, limits unforced rebuilds to one
 * per day.
 */
package app.lambdas2

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common.DateUtils
import app.config2.RemoteConfigReader
import app.events.ModuleEvents
import app.util.Logger2
import app.myplan.MyPlanManager
import app.myplan.MyPlanManager2
import app.plan.AllDoneItem
import app.plan.BlockItem
import app.plan.DayItem
import app.plan.MyPlanDiscountItem
import app.plan.MyPlanHeaderItem
import app.plan.MyPlanSpaceItem
import app.plan.MyPlanTodayItem
import app.profile.ProfileStage
import app.schedule.PlanLevel
import plan.WorkoutType
import plan.detail.ui.UiStateCopier
import app.state.ValueState
import app.subscribe.config.SubscribeHomeBanner
import app.user.UserPrefs
import com.bumptech.glide.d_2
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref.IntRef
import kotlin.math.min
import java.util.ArrayList

class PlanViewModel : ViewModel() {
    /**
     * Starts at 0, so the first unforced fetch always goes through.
     */
    var lastFetchTime: Long = 0
    val eventLiveData = MutableLiveData<Any>()

    /**
     * The placeholder state stays in Init, with an empty list and KeepFit/abs day 1 of 28, until
     * loadPlanList finds path items.
     */
    val uiState = d_2.P(
        this,
        MyPlanUiState(
            ValueState.Init,
            MyPlanHeaderItem(ProfileStage.KeepFit, PlanLevel.abs, 28, 1, false),
            emptyList(),
            0,
            0
        )
    )
    /**
     * Each observer's kind matches the source it is registered on in init.
     */
    val planChangeObserver = PlanObserver(this, 0)
    val loginStatusObserver = PlanObserver(this, 1)
    val moduleObserver = PlanObserver(this, 2)

    /**
     * The mapIndexed below advances this counter, so it holds 29 once the segments are built.
     */
    var day = 1
    /**
     * Segment lengths 3, 7, 10 and 8 give starts on days 1, 4, 11 and 21 and numbers 1 to 4; each
     * segment is built with the running day, its length and its number.
     */
    val planSegments: List<MyPlanStage> = arrayListOf(3, 7, 10, 8).mapIndexed { index, value ->
        val segment = MyPlanStage(
            day,
            value,
            index + 1
        )
        day += value
        segment
    }

    init {
        viewModelScope.launch {
            fetchDataFromNetwork(false)
        }
        // observeForever delivers a value that is already set at once, so the plan observer can
        // reload right away. These registrations outlive any screen, so onCleared must remove the
        // same instances.
        MyPlanManager2.planLiveData.observeForever(planChangeObserver)
        UserPrefs.loginStatus.observeForever(loginStatusObserver)
        ModuleEvents.moduleUpdated.observeForever(moduleObserver)
    }

    override fun onCleared() {
        MyPlanManager2.planLiveData.removeObserver(planChangeObserver)
        UserPrefs.loginStatus.removeObserver(loginStatusObserver)
        ModuleEvents.moduleUpdated.removeObserver(moduleObserver)
    }

    /** The back-to-day button's state, as the plan list's scroll listener works it out (MyPlanScrollListener). */
    val buttonState = MutableLiveData<UiStateCopier>()

    /**
     * LiveData.setValue requires the main thread.
     */
    fun updateButtonState(state: UiStateCopier) {
        buttonState.value = state
    }

    /** The VIP state changed (the my-plan page, MyPlanUpdateHandler kind 2): the rows are rebuilt, so the discount entry follows it. */
    @Suppress("UNUSED_PARAMETER")
    fun updateDiscountEntry(isVip: Boolean) = loadPlanList()

    fun fetchDataFromNetwork(forceRefresh: Boolean) {
        // forceRefresh skips the same-day check; the login and module observers use it.
        if (DateUtils.isSameEightAmDay(System.currentTimeMillis(), lastFetchTime) && !forceRefresh) return
        loadPlanList()
    }

    fun loadPlanList() {
        // The timestamp is set before the empty check, so an empty path list still counts as the
        // day's fetch.
        lastFetchTime = System.currentTimeMillis()
        val list = MyPlanManager2.rawPathItems
        if (list.isEmpty()) {
            return
        }

        val planLevel = MyPlanManager.getPlanLevel()
        val maxRound: Int = MyPlanManager.planCount
        val round: Int = MyPlanManager.roundInfo
        // For example, maxRound 28 and round 5 give today 5, not custom, with planDay 4. Round 30
        // gives today 28, custom, with planDay 28, which adds AllDoneItem below.
        val minRound: Int = min(round, maxRound)
        val isCustom = round > maxRound
        val planDay = if (isCustom) minRound else minRound - 1
        val profileStage = UserPrefs.getUserMainGoal() ?: ProfileStage.KeepFit
        if (Logger2.enabled) Logger2.logger.d("PlanViewModel载入Plan，planDay=${minRound}, isCustom=$isCustom, maxRound=$maxRound")

        var currentBlockItem: BlockItem? = null
        var discountIndex = -1
        var todayIndex = -1
        // The extra capacity covers header-like rows: the discount entry, block rows, spacers and
        // the all-done row.
        val preInfos = ArrayList<Any>(list.size + 8)
        //Discount
        val first = list[0]
        // Only the first path item is checked for the discount type.
        if (first.type == WorkoutType.discount) {
            if (Logger2.enabled) Logger2.logger.d("PlanViewModel载入Plan，found Discount")
            val banner = RemoteConfigReader.read("issue-8l4a74wyc", "home_banner", SubscribeHomeBanner::class.java)
            preInfos.add(MyPlanDiscountItem(banner = banner))
        } else {
            if (Logger2.enabled) Logger2.logger.d("PlanViewModel载入Plan，default to fetch Discount")
        }
        list.forEach { planWorkoutItem ->
            val type = planWorkoutItem.type
            val workout = planWorkoutItem.workout
            when (type) {
                WorkoutType.training -> {
                    val index = planWorkoutItem.dayNumber

                    // Each training day that opens a segment starts a new BlockItem. The first one
                    // records its position in discountIndex, which is 1 when a discount row
                    // precedes it. Every later one is first separated from the previous block by a
                    // spacer.
                    for (segment in planSegments) {
                        if (segment.startDayNumber == index) {
                            if (discountIndex == -1) {
                                discountIndex = preInfos.size
                            } else {
                                currentBlockItem?.apply {
                                    preInfos.add(MyPlanSpaceItem(segment, this))
                                }
                            }
                            currentBlockItem = BlockItem(
                                profileStage,
                                minRound,
                                planDay,
                                segment
                            ).also { blockItem ->
                                preInfos.add(blockItem)
                            }
                            break
                        }
                    }
                    // Days before the first segment start have no block and are dropped.
                    currentBlockItem?.let {
                        // Only the day equal to minRound becomes the today row, and its position
                        // goes into todayIndex.
                        if (index == minRound) {
                            MyPlanManager2.updateWorkoutState(minRound, workout, isCustom)
                            todayIndex = preInfos.size
                            preInfos.add(MyPlanTodayItem(index, workout, it))
                        } else {
                            preInfos.add(DayItem(index, workout, it))
                        }
                    }
                }

                else -> {} /*ignore*/
            }
        }

        // Reached only when round is beyond maxRound, since only then does planDay equal it.
        if (planDay == maxRound) {
            preInfos.add(AllDoneItem(planDay))
        }
        if (Logger2.enabled) Logger2.logger.d("PlanViewModel载入Plan，plan count=${preInfos.size}")
        // Positions stay -1 when no today row or block was found.
        val indices = IntRef().also {
            it.element = todayIndex
        }
        val discountRef = IntRef().also {
            it.element = discountIndex
        }
        // The reducer runs on the container's current state and keeps any fields it does not set.
        uiState.container.updateState(
            PlanStateUpdater(profileStage, planLevel, maxRound, minRound, isCustom, preInfos, indices, discountRef)
        )
    }
}
