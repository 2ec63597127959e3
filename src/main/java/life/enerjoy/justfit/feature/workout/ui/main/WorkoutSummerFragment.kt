/*
 * Builds a scrollable list of summer workout sections whose rows come only from the cached items
 * flow of SummerViewModel, and hands it courses loaded from WorkoutViewModel. The fragment never
 * sets rows directly: each cache emission replaces the whole adapter list. Taps in two of the
 * presenters send a course back to SummerViewModel.insertCourse. On view creation the network is
 * checked once. When it is unavailable, the check repeats every 800 ms while the view is started,
 * and a no-network tip appears only on the first failed attempt.
 */
package life.enerjoy.justfit.feature.workout.ui.main

import analytics.LogfireUtils
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.fragment.BindingFragment
import databinding.WorkoutFragmentSummerBinding
import life.enerjoy.justfit.R
import flows.FlowObserver
import items.SpecialActivityEmpty5DpItem
import items.SpecialActivityInfoItem
import items.SpecialActivityPlanItem
import items.SpecialSummerTitleItem
import items.SummerBeachSharpAbsItem
import items.SummerHorBrithdayItem
import kotlinx.coroutines.delay
import multitype.MultiTypeAdapter
import presenters.SpecialActivityEmpty5Dp
import presenters.SpecialActivityInfo
import presenters.SpecialActivityPlan
import presenters.SpecialSummerTitlePresenter
import presenters.SummerBeachSharpAbsPresenter
import presenters.SummerHorBrithdayPresenter
import summer.SummerRecyclerViewDecoration
import summer.SummerViewModel
import tips.NoNetworkTip
import views.applyTopPaddingInsets
import workout.WorkoutViewModel

/**
 * Summer workouts
 */
class WorkoutSummerFragment : BindingFragment<WorkoutFragmentSummerBinding>(R.layout.workout_fragment_summer) {
    private val summerViewModel by viewModels<SummerViewModel>()

    private val workoutViewModel by viewModels<WorkoutViewModel>()

    /**
     * Nullable so the flow callback can skip an emission if no adapter exists yet; it is assigned
     * in onViewCreated before observation begins.
     */
    private var workoutAdapter: MultiTypeAdapter? = null

    // The no-network tip is shown only once, on the first failed attempt
    private var shouldShowNetworkTip = true

    override fun getName2() = "WorkoutSummer"

    override fun createBinding(view: View): WorkoutFragmentSummerBinding =
        WorkoutFragmentSummerBinding.bind(view)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogfireUtils.logView("specialactivity_summer_view")

        // The status-bar inset becomes top padding on the top bar only, so the rest of the layout
        // keeps its own padding.
        view.applyTopPaddingInsets { topInset ->
            binding.topBar.setPadding(0, topInset, 0, 0)
        }
        binding.ivArrowBg.setOnClickListener { activity?.onBackPressed() }

        binding.recyclerView.layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        val adapter = MultiTypeAdapter()
        workoutAdapter = adapter

        adapter.register(SpecialSummerTitleItem::class.java, SpecialSummerTitlePresenter())
        // The tap action's course may be null; only a non-null course is passed to insertCourse,
        // and a null one is ignored.
        adapter.register(SummerHorBrithdayItem::class.java, SummerHorBrithdayPresenter { action ->
            action.course?.let { summerViewModel.insertCourse(it) }
        })
        adapter.register(SummerBeachSharpAbsItem::class.java, SummerBeachSharpAbsPresenter { action ->
            action.course?.let { summerViewModel.insertCourse(it) }
        })
        adapter.register(SpecialActivityEmpty5DpItem::class.java, SpecialActivityEmpty5Dp())
        adapter.register(SpecialActivityInfoItem::class.java, SpecialActivityInfo())
        adapter.register(SpecialActivityPlanItem::class.java, SpecialActivityPlan())
        binding.recyclerView.adapter = adapter

        // The decoration receives the fragment itself, so it is created per view creation, along
        // with the adapter.
        binding.recyclerView.addItemDecoration(SummerRecyclerViewDecoration(this))

        // Bound to the view lifecycle and active only from STARTED, so updates stop while stopped
        // and end when the view is destroyed. Each emission replaces every row and redraws all of
        // them with notifyDataSetChanged, without diffing.
        FlowObserver(summerViewModel.repository.cache.itemsFlow(), viewLifecycleOwner, Lifecycle.State.STARTED)
            .observe { items ->
                workoutAdapter?.let {
                    it.items = items
                    it.notifyDataSetChanged()
                }
            }

        collectWorkout()
    }


    private fun collectWorkout() {
        // Any exception from the activeNetworkInfo lookup is logged and treated as no network,
        // which sends control to the retry branch.
        val manager = requireContext().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetworkInfo: NetworkInfo? = try {
            manager.activeNetworkInfo
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
        // Starts six independent coroutines, one for each of indices 0 to 5 of summerWorkoutList,
        // so that list must hold at least six entries or indexing throws. Each coroutine pauses
        // while the view is below STARTED. All of them pass 1 as the first argument. Entries 1 and
        // 2 share the value 3, and entries 4 and 5 share 6. In each pair, the two calls differ
        // only by the true or false flag.
        if (activeNetworkInfo != null && activeNetworkInfo.isAvailable) {
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                workoutViewModel.getCourseFlow(1, workoutViewModel.summerWorkoutList[0])
                    .collect { courseListItem ->
                        courseListItem?.let {
                            // Null emissions from the course flow are skipped, so only loaded
                            // courses reach SummerViewModel.
                            summerViewModel.insertWorkoutCourseWithEndWorkoutPage(2, it)
                        }
                    }
            }
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                workoutViewModel.getCourseFlow(1, workoutViewModel.summerWorkoutList[1])
                    .collect { courseListItem ->
                        courseListItem?.let {
                            summerViewModel.insertWorkoutCourseWithWarmTraining(3, it, true)
                        }
                    }
            }
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                workoutViewModel.getCourseFlow(1, workoutViewModel.summerWorkoutList[2])
                    .collect { courseListItem ->
                        courseListItem?.let {
                            summerViewModel.insertWorkoutCourseWithWarmTraining(3, it, false)
                        }
                    }
            }
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                workoutViewModel.getCourseFlow(1, workoutViewModel.summerWorkoutList[3])
                    .collect { courseListItem ->
                        courseListItem?.let {
                            summerViewModel.insertWorkoutCourseWithEndWorkoutPage(5, it)
                        }
                    }
            }
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                workoutViewModel.getCourseFlow(1, workoutViewModel.summerWorkoutList[4])
                    .collect { courseListItem ->
                        courseListItem?.let {
                            summerViewModel.insertWorkoutCourseWithWarmTraining(6, it, true)
                        }
                    }
            }
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                workoutViewModel.getCourseFlow(1, workoutViewModel.summerWorkoutList[5])
                    .collect { courseListItem ->
                        courseListItem?.let {
                            summerViewModel.insertWorkoutCourseWithWarmTraining(6, it, false)
                        }
                    }
            }
        } else {
            // No network: retry after a short delay
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                // After 800 ms, collectWorkout runs again and re-checks the network. Each failed
                // round launches one new coroutine. The retries stop once a network is found or
                // the view lifecycle scope is cancelled.
                delay(800L)
                // This flag is a field, so it survives across retry rounds and the tip is shown at
                // most once per fragment instance.
                if (shouldShowNetworkTip) {
                    shouldShowNetworkTip = false
                    activity?.let { NoNetworkTip(it, null).show(it.window) }
                }
                collectWorkout()
            }
        }
    }
}
