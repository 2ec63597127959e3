/*
 * The plan tab's screen. It builds a multi-type RecyclerView whose rows come from PlanViewModel's
 * UI state, and a scroll listener keeps a pinned header block in step with the list. State
 * changes, VIP changes and eventLiveData refresh the list, and a streak repository feeds the
 * clock-in day count. Screen-view analytics fire a second after the view is created and on every
 * visibility change. onResume asks the view model for a refresh, which it skips on the same day.
 */
package app.lambdas2

import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import app.guide4.AppLogger
import app.adapter.ViewTypeAdapter as PlanBlockDelegate
import app.billing4.BillingFacade
import app.boost.BoostManager
import app.plan.ui.PathTracker
import core.AppCore
import app.database.DatabaseAccess
import app.fragment.BindingFragment
import app.main.ui.MainSharedViewModel
import app.main.ui.PremiumState
import app.achievement.WsLocalDataSource as PathTrainingRepository
import app.plan.AllDoneItem
import app.plan.BlockItem
import app.plan.DayItem
import app.plan.MyPlanDiscountItem
import app.plan.MyPlanSpaceDelegate
import app.plan.MyPlanSpaceItem
import app.plan.MyPlanTodayItem
import app.plan.PlanDayDelegate
import app.plan.PlanTodayDelegate
import profile.ui.ProfileItemDelegate
import app.home.HomeViewModel
import app.dispatch4.TaskDispatcher
import app.subscribe.DiscountViewModel
import app.ui.helpers.setSystemWindowInsets
import app.user.PlanListBinding
import display.DisplayUtils.dpToPx
import app.workout3.RoomTrainingRepository
import app.workout3.TrainingStreakRepository
import com.bumptech.glide.d_2
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import life.enerjoy.justfit.R

class PlanTabFragment : BindingFragment<PlanListBinding>(R.layout.jf_tab_activity_plan_list2) {

    val planViewModel: PlanViewModel by viewModels()
    val profileViewModel: MainSharedViewModel by activityViewModels()
    val homeViewModel: DiscountViewModel by activityViewModels()

    /**
     * Set in onViewCreated; reading it, or scrollListener, earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var adapter: HomeViewModel
    lateinit var scrollListener: MyPlanScrollListener
    val itemSpacing = dpToPx(40)

    var lastPosition = -1

    /** The day chosen in the plan's day selector (ActionDispatcher kind 20 scrolls the list to it). */
    var currentDay = 0

    /** The list's binding while the view exists, null after it is destroyed. */
    val viewBinding: PlanListBinding? get() = if (isBindingNull) null else binding

    /** A day scrolled to stays clear of the pinned header block. */
    val scrollOffset: Int get() = scrollListener.headerHeight

    override fun getName2() = "MyPlan2Tab"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in the view's lifecycle scope, so destroying the view within the second cancels
        // this logging.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(1000)
            trackPlanView()
        }
        setSystemWindowInsets(view) { }
        binding.run {
            headerBlock.root.apply {
                setBackgroundColor(ContextCompat.getColor(requireContext(), 2131100449))
                // Hidden until the first UI state arrives in the collector below, so the header
                // never shows its blank initial state.
                visibility = View.INVISIBLE
            }
            val layoutManager = LinearLayoutManager(requireContext())
            list.layoutManager = layoutManager
            (list.itemAnimator as? SimpleItemAnimator)?.apply {
                supportsChangeAnimations = false
                changeDuration = 0
            }
            // Each row class the view model emits needs a delegate registered here; a row type
            // without one has no way to be displayed.
            adapter = HomeViewModel().apply {
                register(MyPlanSpaceItem::class.java, MyPlanSpaceDelegate(14, false))
                register(BlockItem::class.java, PlanBlockDelegate(7))
                // The day and today rows share one handler class, and the kinds 4 and 5 tell their
                // callbacks apart.
                register(DayItem::class.java, PlanDayDelegate(MyPlanUpdateHandler(this@PlanTabFragment, 4)))
                register(MyPlanTodayItem::class.java, PlanTodayDelegate(MyPlanUpdateHandler(this@PlanTabFragment, 5)))
                register(MyPlanDiscountItem::class.java, ProfileItemDelegate { })
                register(AllDoneItem::class.java, ProfileItemDelegate { })
            }
            list.adapter = adapter

            // Needs the same layoutManager and header view as the list, because it reads positions
            // from the one and moves the other.
            scrollListener = MyPlanScrollListener(planViewModel, adapter, layoutManager, headerBlock)
            list.addOnScrollListener(scrollListener)
            ivClockIn.setOnClickListener { }
            ivClockIn.visibility = View.VISIBLE
            tvClockInDay.visibility = View.VISIBLE
            tvClockInDayText.visibility = View.VISIBLE
            addImage.setOnClickListener { }
            back.setOnClickListener { }
            // Each new state goes to TaskDispatcher kind 1: the header's text, the scroll listener's target day and the
            // list's new items (compared with the shown ones).
            d_2.B(planViewModel.uiState.container.stateFlow, viewLifecycleOwner) { state: MyPlanUiState ->
                headerBlock.root.visibility = View.VISIBLE
                TaskDispatcher(1, this@PlanTabFragment, state).run()
            }
            // Rebinds every row without a new list, for example so that rows can redraw from state
            // they read themselves.
            planViewModel.eventLiveData.observe(viewLifecycleOwner) {
                adapter.notifyDataSetChanged()
            }

            // 观察 streak 统计数据
            val streakRepository: TrainingStreakRepository =
                if (PremiumState.isVip()) PathTrainingRepository else RoomTrainingRepository
            // The repository is chosen once per view creation from the VIP state at that moment; a
            // later VIP change does not switch it.
            val days = streakRepository.streakDaysLiveData
            // streakDays is read only while the LiveData has no value yet, so a cached value is
            // not requested again.
            if (days.value == null) {
                streakRepository.streakDays
            }
            days.observe(viewLifecycleOwner) {
                // The label shows the number of streak entries, not any single value inside them.
                tvClockInDay.text = it.size.toString()
            }

            // A VIP change rebinds every row so that VIP-dependent rows redraw.
            BillingFacade.isVipLiveData.observe(viewLifecycleOwner) {
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * Called for both hiding and showing; trackPlanView's guard drops the hide case.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        trackPlanView()
    }

    /**
     * Logs only while the tab is started and visible. Both onViewCreated's delayed call and
     * onHiddenChanged rely on this guard.
     */
    fun trackPlanView() {
        if (isStarted && !isHidden) {
            AppLogger.logEvent("PlanTab_View", null)
            AppCore.trackEvent("planpage_view")
            // Applies only to VIP users whose default path has a male theme; a null path makes the
            // comparison false.
            val isMalePath = PremiumState.isVip() &&
                BoostManager.selectDefaultPath()?.path?.let { PathTracker.isMaleTheme(it) } == true
            if (isMalePath) {
                BoostManager.selectDefaultPath()?.path?.let {
                    val plan = DatabaseAccess.findPlan(it)
                    // With no stored plan the progress counts as 0. Finish days of 10 log the
                    // extra event, while 28 or more do not.
                    val progress = plan?.finishDays ?: 0
                    if (progress < 28) {
                        AppLogger.logEvent("path_male_home_viewed", null)
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Passes false, so returning to the tab rebuilds the rows only when
        // DateUtils.isSameEightAmDay says the last fetch was not on the current day.
        planViewModel.fetchDataFromNetwork(false)
    }

    override fun createBinding(view: View) = PlanListBinding.bind(view)

}
