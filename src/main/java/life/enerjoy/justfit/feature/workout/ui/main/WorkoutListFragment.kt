/*
 * Builds the workout list page in code as a FrameLayout with three full-size layers. The bottom
 * layer is a ComposeView for the list, the middle one is a container for a stretch loading child
 * fragment, and the top one is a ComposeView for action content. Launch options are read from the
 * fragment arguments, lazily and once, except the workout id. onViewCreated logs view events and
 * connects each LiveData source to a handler built from this fragment and an integer kind.
 * onCreateView must run first, because it assigns actionComposeView and creates the container that
 * the child fragment binder uses. navigateToWorkout forwards the page's own launch options along
 * with the chosen workout to the player screen.
 */
package life.enerjoy.justfit.feature.workout.ui.main

import insets.setInsetsListener
import app.myplan.MyPlanManager2
import app.camera.preview.FragmentContainerBinder
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import androidx.navigation.fragment.findNavController
import app.config2.AccountS2sConfigManager
import app.achievement.PathProgressManager
import com.bumptech.glide.createComposeView
import com.bumptech.glide.navigateSafe
import app.compose3.RefObserverHandler
import app.fragment.TrackedFragment
import app.workout4.WorkoutSelectViewModel
import kotlin.jvm.internal.Ref
import life.enerjoy.justfit.R
import app.ui.workout.ObserverFunctionAdapter
import app.ui.workout.WorkoutListClickHandler
import app.ui.workout.WorkoutStartHandler
import app.billing4.WorkoutStatusHolder
import app.guide4.AppLogger
import app.guide4.trackEvent
import app.workout4.WorkoutActionViewModel
import app.workout4.WorkoutListViewModel
import app.main.ui.PremiumState
import app.achievement.WorkoutPlanRepository
import app.boost.PathManager
import androidx.compose.runtime.currentComposer

/**
 * 运动列表页面
 */
class WorkoutListFragment : TrackedFragment() {

    /**
     * Assigned in onCreateView; any read before that throws UninitializedPropertyAccessException.
     */
    lateinit var actionComposeView: ComposeView

    /**
     * Read once without locking and then fixed for this instance; a missing argument or key gives
     * an empty string.
     */
    val workoutName: Lazy<String> = lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("KEY_WORKOUT_NAME").orEmpty()
    }

    private val workoutType: Int by lazy(LazyThreadSafetyMode.NONE) {
        // getInt already returns 0 for a missing key, so the ?: 0 only covers the case where
        // arguments is null.
        arguments?.getInt("KEY_WORKOUT_TYPE") ?: 0
    }

    val groupName: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("KEY_GROUP_NAME").orEmpty()
    }

    private val boostName: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("KEY_BOOST_NAME").orEmpty()
    }

    val fromPage: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("KEY_FROM_PAGE").orEmpty()
    }

    val isNoMusic: Lazy<Boolean> = lazy(LazyThreadSafetyMode.NONE) {
        // As with workoutType, false covers both a missing key and a null arguments bundle.
        arguments?.getBoolean("KEY_IS_NO_MUSIC") ?: false
    }

    /**
     * VIP status is captured on first read and not refreshed later, unlike the live
     * PremiumState.isVip() calls elsewhere in this class.
     */
    val isVipUser: Boolean by lazy(LazyThreadSafetyMode.NONE) { PremiumState.isVip() }

    val scene: String by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getString("KEY_SCENE").orEmpty()
    }

    /**
     * True only when the page was opened with KEY_FROM_PATH; refreshCurrentPath reads it.
     */
    private val shouldRefreshPath: Boolean by lazy(LazyThreadSafetyMode.NONE) {
        arguments?.getBoolean("KEY_FROM_PATH") ?: false
    }

    private val actionViewModel: WorkoutActionViewModel by appViewModels()
    /**
     * Fragment-scoped, while workoutViewModel is activity-scoped and so is shared with the stretch
     * loading binder.
     */
    private val listViewModel: WorkoutListViewModel by viewModels()
    private val workoutViewModel: WorkoutSelectViewModel by activityViewModels()

    /**
     * Starts as an empty list rather than null, so readers get a value before anything is posted.
     */
    val listLiveData = MutableLiveData<List<Any>>(emptyList())

    /**
     * A plain getter, so unlike the lazy fields it re-reads the arguments on every access and
     * returns an empty string when absent.
     */
    val workoutId: String get() = arguments?.getString("KEY_WORKOUT_ID") ?: ""

    /** The page's workout id (e0) and group name (c0) and its action (k1) and list (l1) view models, as hh.ComposeLambda kind 18 reads them. */
    fun e0(): String = workoutId
    fun c0(): String = groupName
    /**
     * Lazy wrappers around view models that are already delegated, so reading them defers to the
     * delegates.
     */
    val k1: Lazy<WorkoutActionViewModel> = lazy(LazyThreadSafetyMode.NONE) { actionViewModel }
    val l1: Lazy<WorkoutListViewModel> = lazy(LazyThreadSafetyMode.NONE) { listViewModel }

    companion object {
        private const val STRETCH_LOADING_WORKOUT_FEATURE_CONFIG_KEY = "workout_loading_page"

        @JvmStatic
        fun isStretchLoadingEnabled() = PremiumState.isVip() && AccountS2sConfigManager.getString(
            "issue-a0a71i2w3",
            STRETCH_LOADING_WORKOUT_FEATURE_CONFIG_KEY,
            "heartrate_loading" // 默认心率加载样式
        ) == "stretch_loading"
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // In a FrameLayout, children added later are drawn above earlier ones: the list, then the
        // loading container, then actionComposeView on top.
        val root = FrameLayout(requireContext())
        root.addView(
            createComposeView(requireContext()) {
                hh.ComposeLambda(this@WorkoutListFragment, 18).invoke(currentComposer, 0)
            },
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        // 拉伸加载页的子Fragment容器
        val stretchLoadingContainer = FrameLayout(requireContext())
        // This id is the lookup key that the binder in onViewCreated uses to place the child
        // fragment.
        stretchLoadingContainer.id = R.id.fcStretchLoading
        root.addView(stretchLoadingContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        actionComposeView = ComposeView(requireContext())
        root.addView(actionComposeView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Android 风格信息页埋点
        if (PremiumState.isVip()) {
            // Logged on every view creation for VIP users, including when the view is recreated
            // after returning from the back stack.
            AppLogger.logEvent("Workout_Info_Page_Viewed", mapOf(
                "Page_name" to "android_style_info_page"
            ))
        }
        // The detail view event is sent only when the page was opened from "WorkoutPage".
        if (fromPage == "WorkoutPage") {
            trackEvent("WorkoutTab_Workout_DetailPage_View", mapOf(
                "Workout_ID" to workoutId,
                "Workout_Name" to workoutName.value,
                "Workout_GroupName" to groupName,
            ))
        }
        // 观察ViewModel变化，自动更新UI
        listViewModel.pendingStates.observe(viewLifecycleOwner, ObserverFunctionAdapter(WorkoutListClickHandler(this, 0), 0))
        // Every observer uses viewLifecycleOwner, so it is removed when the view is destroyed and
        // registered again on the next onViewCreated.
        listViewModel.groupSelections.observe(viewLifecycleOwner, ObserverFunctionAdapter(WorkoutListClickHandler(this, 2), 0))
        // 该运动在计划中且处于前3天
        val isEarlyPlanDay = if (MyPlanManager2.containsWorkout(workoutId)) {
            (MyPlanManager2.findWorkoutById(workoutId)?.dayNumber ?: Int.MAX_VALUE) <= 3
        } else {
            false
        }
        listViewModel.pendingSlots.observe(viewLifecycleOwner, ObserverFunctionAdapter(WorkoutListClickHandler(this, 3), 0))
        // A single IntRef is shared by the two RefObserverHandler instances, so the status and
        // selection observers work on the same int.
        val sharedRef = Ref.IntRef()
        WorkoutStatusHolder.status.observe(viewLifecycleOwner, ObserverFunctionAdapter(RefObserverHandler(sharedRef, 2), 0))
        workoutViewModel.selection.observe(viewLifecycleOwner, ObserverFunctionAdapter(RefObserverHandler(sharedRef, 3), 0))
        // isEarlyPlanDay is computed once per view creation and passed to both WorkoutStartHandler
        // instances. For example, a planned workout on day 2 gives true and one on day 5 gives
        // false. A planned id with no found entry becomes Int.MAX_VALUE, so false, and a workout
        // not in the plan is also false.
        actionViewModel.tracker.startEvents.observe(viewLifecycleOwner, ObserverFunctionAdapter(WorkoutStartHandler(this, isEarlyPlanDay, 0), 0))
        WorkoutPlanRepository.pendingWorkouts.observe(viewLifecycleOwner, ObserverFunctionAdapter(WorkoutListClickHandler(this, 4), 0))
        listViewModel.featuredWorkoutIds.observe(viewLifecycleOwner, ObserverFunctionAdapter(WorkoutStartHandler(this, isEarlyPlanDay, 1), 0))
        actionViewModel.tracker.messages.observe(viewLifecycleOwner, ObserverFunctionAdapter(WorkoutListClickHandler(this, 5), 0))
        // No reference is kept to the binder. It needs the fcStretchLoading container, which
        // exists only after onCreateView.
        FragmentContainerBinder(workoutViewModel, childFragmentManager, viewLifecycleOwner, R.id.fcStretchLoading, null)
        actionComposeView.setInsetsListener(WorkoutListClickHandler(this, 6))
    }

    override fun getName2(): String = "WorkoutList"

    fun navigateToWorkout(id: String, type: Int, name: String, round: Int, isNeedVip: Boolean) {
        // The caller supplies the id, type, name and round. Type comes from the caller, not this
        // page's workoutType. Group, source page, music flag and scene are carried over from this
        // page's arguments.
        findNavController().navigateSafe(
            R.id.action_workoutList_to_workoutPlayer,
            bundleOf(
                "KEY_WORKOUT_ID" to id,
                "KEY_WORKOUT_TYPE" to type,
                "KEY_WORKOUT_NAME" to name,
                "KEY_WORKOUT_ROUND" to round,
                "KEY_GROUP_NAME" to groupName,
                "KEY_FROM_PAGE" to fromPage,
                "KEY_IS_NO_MUSIC" to isNoMusic.value,
                "isNeedVip" to isNeedVip,
                "KEY_SCENE" to scene,
            )
        )
    }

    fun refreshCurrentPath() {
        // Does nothing unless the page was opened from a path; a null or empty current path id
        // also skips the load.
        if (shouldRefreshPath) {
            val pathId = PathManager.currentPath()?.pathId
            if (pathId != null && pathId.isNotEmpty()) {
                PathProgressManager.loadPath(pathId, null)
            }
        }
    }

    fun trackBoostWorkoutStart() {
        // Logged only for launches from "WSBoostDetail"; boostName is an empty string if that
        // argument was not given.
        if (fromPage == "WSBoostDetail") {
            trackEvent("Boost_Workout_Start_Click", mapOf(
                "Boost_Name" to boostName,
                "Workout_Name" to workoutName.value,
            ))
        }
    }
}
