/*
 * Shows a workout plan's detail page. onViewCreated wires the list adapter, the bottom
 * child-fragment container and observers on shared and fragment-scoped sources; most observers
 * forward to a MyPlanDetailFunction1 of their own kind number. Every observer uses
 * viewLifecycleOwner, so each detaches when the view is destroyed. Separately, onResume and
 * onPause track a first-workout exit: onResume stamps startTime once the alert manager's session
 * flag has marked a workout started and nothing is completed, and onPause records the exit trigger
 * if the page stayed at least 3 seconds.
 */
package life.enerjoy.justfit.feature.myplan

import androidx.lifecycle.*

import app.bridelix.animation.AlertTrigger
import app.bridelix.animation.FourMinAlertManager
import android.animation.ValueAnimator
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.fragment.app.Z
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.a0_2
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.i
import androidx.recyclerview.widget.j
import androidx.viewbinding.ViewBindings
import app.billing4.BillingFacade
import app.adapter.ViewTypeAdapter
import bindings.MyPlanDetailBinding
import com.bumptech.glide.d_2
import app.fragment.BindingFragment
import app.fragment.PageFragmentController
import app.database.dao.MultiCaseLambda
import kotlin.collections.H_2
import app.compose.FunctionObserver
import life.enerjoy.justfit.R
import app.guide4.AppLogger
import app.main.ui.MainSharedViewModel
import app.main.ui.PremiumState
import app.lambdas2.ClickEnablerCoroutine
import app.lambdas2.MyPlanBannerViewModel
import app.lambdas2.MyPlanDetailClickListenerHost
import app.lambdas2.MyPlanDetailFunction1
import app.lambdas2.NoOpClickListener
import pagecallbacks.PageControllerCallback
import app.lambdas2.ScrollFadeListener
import app.lambdas2.SpacingItemDecoration
import app.plan.DetailActionItem
import app.plan.DetailSetItem
import app.plan.MyPlanDetailHeaderItem
import app.myplan.MyPlanManager2
import popup.PopupMenuMoreInfo
import profile.ui.ProfileItemDelegate
import app.billing.SharedUtils
import state.StateHolder
import app.subscribe.DiscountViewModel
import app.home.b_2
import app.workout4.WorkoutActionViewModel
import app.achievement.WorkoutPlanRepository

class MyPlanDetailFragment() : BindingFragment<MyPlanDetailBinding>(
    R.layout.my_plan_detail
) {
    /**
     * detailViewModel and exerciseViewModel are scoped to this fragment, while dayViewModel and
     * tipsViewModel come from the activity, so fragments of one activity share those instances.
     * Only detailViewModel uses by; the others are Lazy and are read through .value.
     */
    val detailViewModel by viewModels<MyPlanBannerViewModel>()
    val exerciseViewModel = viewModels<WorkoutActionViewModel>()
    @JvmField val dayViewModel = activityViewModels<MainSharedViewModel>()
    val tipsViewModel = activityViewModels<DiscountViewModel>()
    val stateLiveData = MutableLiveData(H_2.a)
    /**
     * While this is true, onPause does not record the first-workout exit trigger.
     */
    var exitLogged = false

    override fun getName2(): String {
        return "MyPlanDetail"
    }

    override fun onDestroyView() {
        // The running animator is cancelled before super.onDestroyView runs.
        animator?.cancel()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        // Every condition must hold. For example, with startTime stamped at 10,000 ms, a pause at
        // 12,500 ms (2,500 elapsed) records nothing, while a pause at 13,000 ms records the
        // trigger.
        if (Z && workoutStarted &&
            WorkoutPlanRepository.getCompletedCount() == 0 && !exitLogged &&
            startTime != null && (System.currentTimeMillis() - startTime!!) >= 3000
        ) {
            // Written to FourMinAlertManager's shared field, replacing any earlier trigger.
            FourMinAlertManager.lastTrigger = AlertTrigger.FIRST_WORKOUT_EXIT
        }
    }

    override fun onResume() {
        super.onResume()

        // The session flag is consumed here: it is copied into workoutStarted, which then stays
        // true for this fragment, and reset so it is not read again.
        if (FourMinAlertManager.alertShownThisSession) {
            workoutStarted = true
            FourMinAlertManager.alertShownThisSession = false
        }

        if (!workoutStarted || WorkoutPlanRepository.getCompletedCount() != 0) {
            return
        }

        // Restamped on every qualifying resume, so onPause measures from the latest resume rather
        // than the first.
        startTime = System.currentTimeMillis()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Logged on each view creation, so a recreated view logs it again.
        if (PremiumState.isVip()) {
            AppLogger.logEvent(
                "Workout_Info_Page_Viewed",
                mapOf(Pair("Page_name", "android_style_info_page"))
            )

        }

        val recyclerView = binding.recyclerView
        // Read before the insets listener is attached, so these are the layout's own padding
        // values.
        val initialPadding = Rect(
            recyclerView.paddingLeft,
            recyclerView.paddingTop,
            recyclerView.paddingRight,
            recyclerView.paddingBottom
        )
        SharedUtils.setInsetsListener(
            view,
            MultiCaseLambda(5, this, initialPadding)
        )

        val pageController = PageFragmentController(
            binding.bottomContainer.id,
            childFragmentManager,
            this
        )
        // Events from the activity-shared view model reach the page controller built with
        // bottomContainer's id and childFragmentManager.
        dayViewModel.value.eventLiveData.observe(
            viewLifecycleOwner,
            FunctionObserver(PageControllerCallback(pageController, 0), 11)
        )

        PopupMenuMoreInfo(
            tipsViewModel.value,
            childFragmentManager,
            viewLifecycleOwner,
            binding.bottomContainer.id,
            null
        )

        // Progress equals max, so the bar starts full.
        binding.pbProgress.max = 5000
        binding.pbProgress.progress = 5000

        val linearLayoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.layoutManager = linearLayoutManager
        // The three item classes are registered before the adapter reaches the RecyclerView.
        // Header and set items use ViewTypeAdapter kinds 8 and 9; action items use a
        // ProfileItemDelegate.
        val adapter2 = b_2()
        adapter2.m(MyPlanDetailHeaderItem::class.java, ViewTypeAdapter(8))
        adapter2.m(DetailSetItem::class.java, ViewTypeAdapter(9))
        adapter2.m(
            DetailActionItem::class.java,
            ProfileItemDelegate(
                MyPlanDetailFunction1(this, 8)
            )
        )

        // Stored first so callbacks can reach the adapter through fluentAdapter, whose !! throws
        // before this point.
        adapter = adapter2
        binding.recyclerView.adapter = adapter2
        binding.recyclerView.j(ScrollFadeListener(this))
        binding.recyclerView.i(SpacingItemDecoration(adapter2, 0))

        binding.rootContainer.setOnClickListener(
            MyPlanDetailClickListenerHost(this, 1)
        )
        // Giving the layout any click listener makes it clickable, so it consumes its own taps
        // instead of letting them pass to its parent.
        binding.textCurrentSetLayout.setOnClickListener(
            NoOpClickListener()
        )

        a0_2.j(viewLifecycleOwner)
            .a(
                ClickEnablerCoroutine(this, null, 1)
            )

        // This throws ClassCastException if stateHolder is not a StateHolder.
        // d_2.B hands each ui state of the flow to its action, so the states go to kind 1 (the adapter);
        // kind 0 takes a StateCollector, which this flow does not carry.
        d_2.B(
            (getDetailViewModel().stateHolder.holder as StateHolder<*>).state,
            viewLifecycleOwner,
            MyPlanDetailFunction1(this, 1)
        )

        // LiveData redelivers its current value to a new observer, so a recreated view receives
        // the cache's latest value at once.
        val workoutCache = MyPlanManager2.workoutCache
        workoutCache.observe(
            viewLifecycleOwner,
            FunctionObserver(MyPlanDetailFunction1(this, 3), 11)
        )

        BillingFacade.subscriptionState.observe(
            viewLifecycleOwner,
            FunctionObserver(MyPlanDetailFunction1(this, 4), 11)
        )

        (exerciseViewModel.value.tracker.countEvent).observe(
            viewLifecycleOwner,
            FunctionObserver(MyPlanDetailFunction1(this, 5), 11)
        )

        (exerciseViewModel.value.tracker.refreshEvent).observe(
            viewLifecycleOwner,
            FunctionObserver(MyPlanDetailFunction1(this, 6), 11)
        )

        (exerciseViewModel.value.tracker.durationLiveData).observe(
            viewLifecycleOwner,
            FunctionObserver(MyPlanDetailFunction1(this, 7), 11)
        )
    }

    /**
     * Null until onViewCreated sets it. onDestroyView does not clear it, so it keeps the last
     * adapter after the view is gone.
     */
    var adapter: b_2? = null
    /** The list's adapter, set in onViewCreated (MyPlanDetailFunction1 submits each ui state's items to it). */
    val fluentAdapter: b_2
        get() = adapter!!
    /**
     * Only read in onDestroyView, which cancels it when set; the safe call skips null.
     */
    var animator: ValueAnimator? = null
    /** The action panel's state (the items it shows): MyPlanDetailFunction0 and ComposeLambda3 kind 8 read it. */
    val pageState = MyPlanDetailPageState()
    /**
     * This stays null until onResume stamps it. onPause checks for null before computing the elapsed time.
     */
    var startTime: Long? = null
    /**
     * onResume sets this when the alert flag was raised. It gates both stamping startTime and recording
     * the exit trigger.
     */
    var workoutStarted = false

    /**
     * Each required child is looked up by id. A missing one throws NullPointerException naming the
     * resource, and a root that is not a FrameLayout throws ClassCastException, so a mismatched
     * layout fails here.
     */
    override fun createBinding(view: View): MyPlanDetailBinding {
        // Returning Nothing lets the call sit after ?:, so every looked-up view is typed non-null.
        fun missingId(id: Int): Nothing {
            throw NullPointerException(
                "Missing required view with ID: ${view.resources.getResourceName(
                    id
                )}"
            )
        }
        val v = ViewBindings.findChildViewById<FrameLayout>(view, R.id.root)
            ?: missingId(R.id.root)
        val v2 = ViewBindings.findChildViewById<View>(view, R.id.bottom_btn_preview)
            ?: missingId(R.id.bottom_btn_preview)
        val v3 = ViewBindings.findChildViewById<androidx.compose.ui.platform.ComposeView>(view, R.id.bottom_btn_preview_compose)
            ?: missingId(R.id.bottom_btn_preview_compose)
        val fl = ViewBindings.findChildViewById<FrameLayout>(view, R.id.bottom_container)
            ?: missingId(R.id.bottom_container)
        val v_start = ViewBindings.findChildViewById<android.widget.ImageView>(view, R.id.btn_start)
            ?: missingId(R.id.btn_start)
        val v_close = ViewBindings.findChildViewById<android.widget.ImageView>(view, R.id.btn_back)
            ?: missingId(R.id.btn_back)
        val v_dots = ViewBindings.findChildViewById<android.widget.ImageView>(view, R.id.btn_more)
            ?: missingId(R.id.btn_more)
        val pb = ViewBindings.findChildViewById<android.widget.ProgressBar>(view, R.id.pb_progress)
            ?: missingId(R.id.pb_progress)
        val rv = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_list)
            ?: missingId(R.id.rv_list)
        val v_badge = ViewBindings.findChildViewById<android.widget.TextView>(view, R.id.text_current_set)
            ?: missingId(R.id.text_current_set)
        val ll = ViewBindings.findChildViewById<LinearLayout>(view, R.id.text_current_set_layout)
            ?: missingId(R.id.text_current_set_layout)
        val v_title = ViewBindings.findChildViewById<android.widget.RelativeLayout>(view, R.id.title_layout)
            ?: missingId(R.id.title_layout)
        val v_subtitles = ViewBindings.findChildViewById<View>(view, R.id.title_sub_layout)
            ?: missingId(R.id.title_sub_layout)
        val v_head = ViewBindings.findChildViewById<android.widget.TextView>(view, R.id.title)
            ?: missingId(R.id.title)
        val container = view as FrameLayout
        // Arguments are positional, so their order must follow MyPlanDetailBinding's constructor.
        return MyPlanDetailBinding(
            v,
            v2,
            v3,
            fl,
            v_start,
            v_close,
            v_dots,
            pb,
            rv,
            v_badge,
            ll,
            v_title,
            v_subtitles,
            v_head
        )
    }

    /**
     * The property detailViewModel already compiles to getDetailViewModel(), so this function
     * needs a different JVM name to avoid a signature clash.
     */
    @JvmName("requireDetailViewModel")
    fun getDetailViewModel(): MyPlanBannerViewModel {
        return detailViewModel
    }
}
