/*
 * Shows the detail page of one boost training. onCreate finds the boost whose id equals boostId in
 * BoostManager's current list and keeps it in the boost field. It then starts loading that boost's
 * program into the schedule view model, unless that program is already loaded. onCreateView builds
 * the page content around the stored boost. onViewCreated connects four streams of the select view
 * model to handlers made with this fragment, and onDestroy clears the boost.
 */
package life.enerjoy.justfit.lanvafen.boost

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.lifecycle.l
import v4.d
import app.boost.BoostManager
import com.bumptech.glide.f_2
import app.compose.FunctionObserver
import app.compose.LambdaDispatcher
import app.fragment.TrackedFragment
import kotlinx.coroutines.launch
import life.enerjoy.justfit.lanvafen.appserver.body.BoostTraining
import U0.ComposableLambda
import app.screens.BoostDetailActions
import app.screens.BoostDetailFragmentProvider
import screens.BoostDetailOwnerProvider
import app.screens.BoostDetailStoreProvider
import app.screens.StateViewModel
import app.screens.loadProgram
import app.screens.WorkoutLifecycleObserver
import viewmodel.ViewModelDelegate
import app.workout4.WorkoutActionViewModel
import app.workout4.WorkoutSelectViewModel

/**
 * 优动跳详情页
 * */
class WSBoostDetailFragment : TrackedFragment() {

    /**
     * Computed on first read; NONE skips synchronization, so reads should stay on one thread.
     */
    private val boostId: String by lazy(LazyThreadSafetyMode.NONE, BoostDetailFragmentProvider(this, 0))

    /**
     * Null before onCreate, after onDestroy, or when no listed boost matches boostId.
     */
    var boost: BoostTraining? = null

    val boostViewModel by viewModels<WorkoutSelectViewModel>(BoostDetailOwnerProvider(this, 0))

    val scheduleViewModel by viewModels<StateViewModel>(BoostDetailOwnerProvider(this, 1))

    // store, factory and extras producers
    // (The store producer is the fragment provider's kind 3: BoostDetailStoreProvider takes the fragment and an owner
    // and gives a factory.)
    val workoutViewModel: WorkoutActionViewModel by ViewModelDelegate(
        WorkoutActionViewModel::class,
        BoostDetailFragmentProvider<Any>(this, 3),
        BoostDetailFragmentProvider<Any>(this, 1),
        BoostDetailFragmentProvider<Any>(this, 2)
    )

    init {
        lifecycle.l(WorkoutLifecycleObserver())
    }

    override fun getName2(): String {
        return "WSBoostDetail"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // A null list, no match, or a match that is not a BoostTraining each leave boost null.
        boost = BoostManager.boostListFlow.value?.firstOrNull {
            it.boostId == boostId
        } as? BoostTraining

        // Copied into a local because a mutable property cannot be smart-cast after the null
        // check.
        val boost = boost
        val id = boost?.programId
        // A missing boost or a null or empty programId stops setup here, so nothing is loaded.
        if (boost == null || id.isNullOrEmpty()) {
            findNavController().d()
            return
        }

        val vm = scheduleViewModel
        val workoutVM = workoutViewModel
        // load the program unless it is already the current one
        if (id != vm.uiState.value.programId || vm.uiState.value.isLoading) {
            vm.viewModelScope.launch {
                vm.loadProgram(id, workoutVM)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // boost is set only in onCreate and cleared in onDestroy; when it is null here the
        // page is popped instead of drawn.
        val boost = this.boost ?: run {
            findNavController().d()
            return null
        }

        // The composable lambda captures this non-null boost and this fragment.
        return f_2.s(
            requireContext(),
            ComposableLambda(-1957443191, LambdaDispatcher(7, boost, this), true)
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        // A fragment created again looks the boost up anew in onCreate.
        boost = null
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Observing with viewLifecycleOwner ends each subscription when the view is destroyed, and
        // the next onViewCreated adds it again.
        boostViewModel.pendingStates.observe(viewLifecycleOwner, FunctionObserver(BoostDetailActions(this, 0), 3))
        boostViewModel.groupSelections.observe(viewLifecycleOwner, FunctionObserver(BoostDetailActions(this, 1), 3))
        boostViewModel.pendingWorkouts.observe(viewLifecycleOwner, FunctionObserver(BoostDetailActions(this, 2), 3))
        boostViewModel.pendingSlots.observe(viewLifecycleOwner, FunctionObserver(BoostDetailActions(this, 3), 3))
    }

}
