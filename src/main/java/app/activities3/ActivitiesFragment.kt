/*
 * Shows one page of activities as a flat item list for a multi-type RecyclerView adapter: a
 * progress header, the page's workouts and its manually entered entries. Three ViewModels back it.
 * StatsViewModel holds per-day caches and loader LiveData, WorkoutActionViewModel resolves
 * workouts that the plan does not know, and an activity-scoped ActivitiesViewModel carries the
 * expanded flag. onViewCreated has to run first: it registers a renderer for each item class,
 * subscribes StatsViewModel's LiveData to ActivitiesAction handlers and hooks a refresh callback
 * into ActivitiesCaloriesHelper. buildItems reads the caches for the selected page and submits the
 * result, and onResume and onHiddenChanged rebuild and then ask StatsViewModel to reload.
 */
package app.activities3

import app.achievement.WorkoutPlanRepository
import app.achievement.WsLocalDataSource
import app.workout4.WorkoutActionViewModel
import app.adapter.ViewTypeAdapter
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fragment.BindingFragment
import bindings.ViewLookup
import app.boost.BoostManager
import bundles.BundleUtils
import ui.compose.CachePrinter
import app.config2.AccountS2sConfigManager
import app.animation.tasks.ExerciseSaveCoroutine
import app.database.DatabaseAccess
import databinding.ActivitiesFragmentBinding
import app.coroutine4.EventLiveData
import app.bridelix.animation.BrideLixSettings
import app.home.HomeViewModel as ItemsAdapter
import app.billing.SharedUtils
import kotlinx.coroutines.launch
import kotlinx.coroutines.CoroutineScope
import life.enerjoy.justfit.R
import life.enerjoy.justfit.db.RoomExercise
import life.enerjoy.justfit.lanvafen.db.entities.RoomWSExercise
import workout3.WorkoutLoader
import app.util.Logger2
import app.config3.TagLogger
import manual.ActivitiesAddItem
import app.activities4.ActivitiesManualItem
import app.model.ActivitiesData
import app.adapter2.MultiTypeAdapter
import app.myplan.MyPlanManager
import app.myplan.MyPlanManager2
import app.ui2.ComposeUtils2
import app.ui.workout.ObserverFunctionAdapter
import plan.PlanWorkout
import app.main.ui.PremiumState
import app.workout.review.LifecycleValueSupplier
import app.workout.review.SwitchedAction
import profile.ui.ProfileItemDecoration
import profile.ui.ProfileItemDelegate
import app.activities2.MultiStateSuspendLambda
import app.workout3.RoomTrainingRepository
import app.util9.AppUtils
import viewmodels.ViewModelDelegate
import app.workout.Workout

class ActivitiesFragment : BindingFragment<ActivitiesFragmentBinding>(2131558466) {
    /**
     * Page index passed to buildItems and to StatsViewModel's day requests on resume or unhide;
     * page 0 is the only one where buildItems adds the target workout row.
     */
    var selectedPage: Int = 0
    var pendingReset: Boolean = false

    /** The goal observers' (ActivitiesAction kinds 7/8) flag under its other name: pendingReset. */
    var pendingAutoScroll: Boolean
        get() = pendingReset
        set(value) { pendingReset = value }

    /**
     * Incremented by every buildItems call; each build copies its value so the coroutines it
     * launches carry the number of the build they belong to.
     */
    var buildCount: Int = 0
    val workoutViewModel: ViewModelDelegate
    val exerciseViewModel: ViewModelDelegate
    val stateViewModel: ViewModelDelegate
    /**
     * Typed through the ItemsAdapter import alias; onViewCreated uses it as a MultiTypeAdapter,
     * registers a renderer per item class and installs it on the recycler.
     */
    val adapter: ItemsAdapter
    /**
     * Position just after the last workout row added synchronously in the latest build, and -1
     * until the first build. Example: the header, the subtitle and two workout rows leave it at 4.
     */
    var exerciseStartIndex: Int = -1
    /** The day on screen (days before today): stats that arrive for another day are dropped. */
    var displayedDay: Int = 0
    /** Set while a manual entry's edit dialog opens, so a second tap opens no second dialog. */
    var editDialogShowing: Boolean = false

    /**
     * The first two delegates resolve their owner through a lazy built from ViewModelOwnerProvider
     * kinds 3 and 4, both answered by the fragment itself, and take their factory from
     * ViewModelFactoryProvider; the third takes store, extras and factory straight from the
     * hosting activity (kinds 0 to 2).
     */
    init {
        val ownerProvider = ViewModelOwnerProvider(this, 3)
        val ownerLazy = lazy(LazyThreadSafetyMode.NONE, SwitchedAction(ownerProvider, 14))
        val storeProducer = LifecycleValueSupplier(ownerLazy, 22)
        val extrasProducer = LifecycleValueSupplier(ownerLazy, 23)
        val factoryProducer = ViewModelFactoryProvider(this, ownerLazy, 1)
        this.workoutViewModel = ViewModelDelegate(
            StatsViewModel::class,
            storeProducer,
            factoryProducer,
            extrasProducer
        )

        val ownerLazy2 = lazy(LazyThreadSafetyMode.NONE, SwitchedAction(ViewModelOwnerProvider(this, 4), 15))
        val storeProducer2 = LifecycleValueSupplier(ownerLazy2, 24)
        val extrasProducer2 = LifecycleValueSupplier(ownerLazy2, 25)
        val factoryProducer2 = ViewModelFactoryProvider(this, ownerLazy2, 0)
        this.exerciseViewModel = ViewModelDelegate(
            WorkoutActionViewModel::class,
            storeProducer2,
            factoryProducer2,
            extrasProducer2
        )

        // ActivitiesViewModel comes from the activity's ViewModelStore, so its expanded flag
        // outlives this fragment's view.
        val storeOwnerProvider = ViewModelOwnerProvider(this, 0)
        val extrasOwnerProvider = ViewModelOwnerProvider(this, 1)
        val factoryOwnerProvider = ViewModelOwnerProvider(this, 2)
        // Arguments go class, store, factory, extras, as in the two delegates above, so
        // factoryOwnerProvider (kind 2) is passed before extrasOwnerProvider (kind 1).
        this.stateViewModel = ViewModelDelegate(
            ActivitiesViewModel::class,
            storeOwnerProvider,
            factoryOwnerProvider,
            extrasOwnerProvider
        )

        this.adapter = ItemsAdapter()
    }

    /**
     * Runs the same refresh as onResume each time the fragment becomes visible again; hiding it
     * does nothing.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (!hidden) {
            // Rebuilds from the caches as they stand, then asks StatsViewModel to request, load
            // and refresh data for the selected page.
            buildItems(this.selectedPage)
            getWorkoutViewModel().requestDays(this.selectedPage)
            getWorkoutViewModel().loadDays(this.selectedPage)
            getWorkoutViewModel().refreshDays()
            val state = this.stateViewModel.value as ActivitiesViewModel
            // An expanded state that was set elsewhere is consumed here: stepSelectedDay(-6) runs
            // once and the flag is cleared, so the next resume or unhide does not step again.
            if (state.expanded) {
                getWorkoutViewModel().stepSelectedDay(-6)
                state.expanded = false
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Same sequence as the visible branch of onHiddenChanged, run each time the fragment
        // resumes.
        buildItems(this.selectedPage)
        getWorkoutViewModel().requestDays(this.selectedPage)
        getWorkoutViewModel().loadDays(this.selectedPage)
        getWorkoutViewModel().refreshDays()
        val state = this.stateViewModel.value as ActivitiesViewModel
        if (state.expanded) {
            getWorkoutViewModel().stepSelectedDay(-6)
            state.expanded = false
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        SharedUtils.setInsetsListener(view, ActivitiesAction(this, 0))

        // Each StatsViewModel LiveData gets its own ActivitiesAction kind (1 selected day, 2
        // stats, 3 to 6 the day, week, month and year loaders, 7 goal, 8 target). All are bound to
        // viewLifecycleOwner, so delivery stops when the view is destroyed and is set up again for
        // the next view.
        getWorkoutViewModel().selectedDay.observe(
            viewLifecycleOwner,
            ObserverFunctionAdapter(ActivitiesAction(this, 1), 4)
        )
        getWorkoutViewModel().statsLoaders.observe(
            viewLifecycleOwner,
            ObserverFunctionAdapter(ActivitiesAction(this, 2), 4)
        )
        getWorkoutViewModel().dayLoaders.observe(
            viewLifecycleOwner,
            ObserverFunctionAdapter(ActivitiesAction(this, 3), 4)
        )
        getWorkoutViewModel().weekLoaders.observe(
            viewLifecycleOwner,
            ObserverFunctionAdapter(ActivitiesAction(this, 4), 4)
        )
        getWorkoutViewModel().monthLoaders.observe(
            viewLifecycleOwner,
            ObserverFunctionAdapter(ActivitiesAction(this, 5), 4)
        )
        getWorkoutViewModel().yearLoaders.observe(
            viewLifecycleOwner,
            ObserverFunctionAdapter(ActivitiesAction(this, 6), 4)
        )
        getWorkoutViewModel().goal.observe(
            viewLifecycleOwner,
            ObserverFunctionAdapter(ActivitiesAction(this, 7), 4)
        )
        getWorkoutViewModel().target.observe(
            viewLifecycleOwner,
            ObserverFunctionAdapter(ActivitiesAction(this, 8), 4)
        )

        // The change source is chosen once per view: VIP users watch WsLocalDataSource and others
        // watch RoomTrainingRepository, matching the monthCache and weekCache split in buildItems.
        // A change in VIP state after this point keeps the old source until the view is created
        // again.
        val repo = if (PremiumState.isVip()) WsLocalDataSource else RoomTrainingRepository
        val sync = repo.changes as EventLiveData<Any?>
        sync.observe(viewLifecycleOwner, ObserverFunctionAdapter(CachePrinter(7), 4))

        // Each class that buildItems adds gets a renderer here: TopItem through ProgressAdapter,
        // ActivitiesAddItem through ProfileItemDelegate and the rest through numbered
        // ViewTypeAdapter kinds.
        val progressAdapter = ProgressAdapter()
        val multiAdapter: MultiTypeAdapter = this.adapter
        multiAdapter.register(TopItem::class.java, progressAdapter)
        multiAdapter.register(SubTitleItem::class.java, ViewTypeAdapter(17))
        multiAdapter.register(ActivitiesWorkoutsItem::class.java, ViewTypeAdapter(18))
        multiAdapter.register(ActivitiesRestTitleItem::class.java, ViewTypeAdapter(16))
        multiAdapter.register(
            ActivitiesAddItem::class.java,
            ProfileItemDelegate(okhttp3.internal.http2.c_2(this, 18))
        )

        // The recycler gets its decoration, adapter and vertical LinearLayoutManager before the
        // first build submits items.
        this.binding!!.recycler.addItemDecoration(ProfileItemDecoration(3))
        multiAdapter.register(ActivitiesManualItem::class.java, ViewTypeAdapter(19))
        this.binding!!.recycler.adapter = multiAdapter
        this.binding!!.recycler.layoutManager = LinearLayoutManager(requireContext())
        // A saved, edited or deleted entry (the add and edit dialogs run these callbacks after their write) reads the
        // shown day's activities again, reloads its calories and rebuilds the list.
        val refresh = {
            val day = StatsViewModel.dayKey(selectedPage)
            getWorkoutViewModel().dayCache[day] = Repository.loadActivities(day)
            getWorkoutViewModel().loadDays(selectedPage)
            buildItems(selectedPage)
        }
        // The callback sits in a shared list on ActivitiesCaloriesHelper and is removed when the
        // view lifecycle reaches ON_DESTROY, so the helper stops calling into a view that is gone,
        // and a new view registers a fresh callback.
        ActivitiesCaloriesHelper.pendingDeletes.add(refresh)
        viewLifecycleOwner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) ActivitiesCaloriesHelper.pendingDeletes.remove(refresh)
        })
        // The first build always uses page 0, whatever selectedPage holds; onResume then follows
        // with a build for selectedPage.
        buildItems(0)
        // Only the access matters: the exercise ViewModel is read during view creation and the
        // value is thrown away.
        getExerciseViewModel().javaClass
    }

    /**
     * Looks up the four views in order, and id always names the view being looked up, so the
     * exception reports the first one that is missing. Example: with guideline and loading found
     * but recycler absent, the message names recycler. The loading FrameLayout is checked but not
     * kept in the binding, and the root must be a ConstraintLayout or the cast fails.
     */
    override fun createBinding(view: View): ActivitiesFragmentBinding {
        var id = R.id.guideline
        val guideline = ViewLookup.findChildView(view, R.id.guideline) as TextView?
        if (guideline != null) {
            id = R.id.loading
            if (ViewLookup.findChildView(view, R.id.loading) as FrameLayout? != null) {
                id = R.id.recycler
                val recyclerView = ViewLookup.findChildView(view, R.id.recycler) as RecyclerView?
                if (recyclerView != null) {
                    id = R.id.tooltip
                    val tooltip = ViewLookup.findChildView(view, R.id.tooltip)
                    if (tooltip != null) {
                        return ActivitiesFragmentBinding(
                            view as ConstraintLayout,
                            guideline,
                            recyclerView,
                            tooltip
                        )
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun getName2(): String = "Activities"

    /**
     * Casts the delegate's value; every StatsViewModel access in this class goes through here.
     */
    fun getWorkoutViewModel(): StatsViewModel = this.workoutViewModel.value as StatsViewModel

    /** Shows the day's calories: the day's total (workouts and manual entries) becomes the page's goal progress. */
    fun updateCalories(day: Int) {
        val stats = getWorkoutViewModel()
        stats.goalData.value = stats.getDayTotal(day)
    }

    fun getExerciseViewModel(): WorkoutActionViewModel = this.exerciseViewModel.value as WorkoutActionViewModel

    fun navigateToWorkout(workout: Workout, trackFirst: Boolean) {
        // isNeedVip is true only for a special workout opened without trackFirst whose id, after
        // the SpecialPlanIdentifier_ prefix, is a number above 3. Example: SpecialPlanIdentifier_5
        // gives 5 > 3, so true, and SpecialPlanIdentifier_2 gives false. Without the prefix,
        // substringAfter returns the whole id, so a non-numeric id gives false.
        val isVip = if (!trackFirst &&
            MyPlanManager.isSpecialWorkout(workout.id)
        ) {
            val s = workout.id
            val substringAfter = s.substringAfter("SpecialPlanIdentifier_", s)
            val i = substringAfter.toIntOrNull()

            if (i != null) {
                i > 3
            } else false
        } else false
        // The info page is used only when trackFirst is set and the remote config value for
        // workout_info_page is exactly mix_style; any other value falls back to workout4Fragment.
        val destinationId = if (trackFirst && AccountS2sConfigManager.getString(
                "issue-a0a71i2w3",
                "workout_info_page",
                "android_style"
            ) == "mix_style") {
            R.id.workoutInfoFragment
        } else R.id.workout4Fragment

        val navController = ComposeUtils2.findNavController(this)

        val s = workout.id
        val idPair = Pair("KEY_WORKOUT_ID", s)

        val typePair = Pair("KEY_WORKOUT_TYPE", workout.typeInt)

        val namePair = Pair("KEY_WORKOUT_NAME", workout.name)

        val roundPair = Pair("KEY_WORKOUT_ROUND", workout.specialPlanRounds)

        val musicPair = Pair("KEY_IS_NO_MUSIC", workout.isSpecialWorkout)

        val vipPair = Pair("isNeedVip", isVip)

        // The first-workout tracking flag is set only when trackFirst is set and
        // BrideLixSettings knows this workout id.
        val shouldTrack = if (trackFirst) {
            BrideLixSettings.containsWorkoutId(workout.id)
        } else false

        val brideLixPair = Pair("KEY_TRACK_FIRST_WORKOUT_START", shouldTrack)

        // KEY_WORKOUT_ROUND and KEY_IS_NO_MUSIC carry the workout's own specialPlanRounds and
        // isSpecialWorkout; only isNeedVip and the tracking flag are computed here.
        val pairs = arrayOf(idPair, typePair, namePair, roundPair, musicPair, vipPair, brideLixPair)

        com.bumptech.glide.f_2.K(navController, destinationId, BundleUtils.toBundle(pairs))
    }

    fun buildItems(i: Int) {
        // Rebuilds the whole list for page i in this order: the top progress row, the first
        // subtitle, the workout rows (or a rest row when none are added), the second subtitle, the
        // manual entries and, below 50 entries, the add row. VIP users' workouts come from
        // monthCache as RoomWSExercise records and other users' from weekCache as RoomExercise
        // records, both keyed by StatsViewModel.dayKey(i).
        this.buildCount++
        val list = ArrayList<Any>()
        list.add(TopItem(getWorkoutViewModel()))

        val localized = AppUtils.getLocalizedString(2131951743)
        list.add(SubTitleItem(localized))

        // Snapshot for this build, handed together with i and list to each ExerciseSaveCoroutine
        // launched below.
        val buildCount = this.buildCount

        // Size after the two fixed rows, so 2; compared at the end to tell whether any workout row
        // was added synchronously.
        val size = list.size

        val vip = PremiumState.isVip()
        if (vip) {
            // Copied from the cache entry; a day that is missing reads as an empty list.
            val list2 = ArrayList(getWorkoutViewModel().monthCache[StatsViewModel.dayKey(i)] ?: emptyList())
            if (TagLogger.enabled) {
                val logger = Logger2.tagLogger
                list2.size
                logger.javaClass
            }
            // The target workout row is considered only on page 0.
            if (i == 0) {
                if (TagLogger.enabled) {
                    val logger = Logger2.tagLogger
                    val selectDayNumber = (MyPlanManager2.stateFlow.value as PlanWorkout).selectDayNumber
                    logger.javaClass
                }

                val selectedPath = BoostManager.selectDefaultPath()
                val pathId = selectedPath?.path ?: ""

                val showBrideLix = BrideLixSettings.shouldShowBrideLix()
                // The path counts as active only when BrideLix is enabled, a default path exists,
                // it is not paused and its validSeconds is above 0. A path with validSeconds 0,
                // for example, falls back to the plan's target workout.
                val pathActive = if (showBrideLix && selectedPath != null && !selectedPath.isPaused) {
                    val checkpoint = selectedPath.validSeconds
                    checkpoint > 0L
                } else false

                val brideLixId = if (pathActive) {
                    BrideLixSettings.getWorkoutIdForPath(pathId)
                } else null

                val brideLix = if (brideLixId != null) {
                    WorkoutLoader.findWorkout(1, brideLixId)
                } else null

                if (TagLogger.enabled) {
                    Logger2.tagLogger.javaClass
                }

                // The first workout is not loaded yet; fetch it in the background
                if (brideLixId != null && brideLix == null) {
                    this.viewLifecycleOwner.lifecycleScope.launch(
                        block = MultiStateSuspendLambda(brideLixId, this, null, 10) as suspend CoroutineScope.() -> Unit
                    )
                }

                // With an active path the target is the BrideLix workout, which is null while it
                // is still loading, so this build then adds no target row.
                val targetWorkout = if (pathActive) {
                    brideLix
                } else {
                    (MyPlanManager2.stateFlow.value as PlanWorkout).targetWorkout
                }

                if (targetWorkout != null) {
                    val plan = DatabaseAccess.findPlan(pathId)
                    val finishDays = plan?.finishDays ?: 0

                    val timesPair = WorkoutPlanRepository.getPlanTimesPair()
                    val threshold = timesPair.second
                    val limit = threshold as Number
                    // Compares the plan's finished days, 0 when pathId has no plan, with the
                    // second value of getPlanTimesPair. Example: 3 finished days against 5 gives
                    // false.
                    val withinLimit = finishDays >= limit.toInt()

                    // The target row appears for a BrideLix workout, or for a plan target while
                    // finishDays is below the threshold, and only if the day's list holds no
                    // record for that workout id. A matching record stays in list2 and is shown by
                    // the loop below instead.
                    if (brideLix != null || !withinLimit) {
                        var match: RoomWSExercise? = null
                        for (exercise in list2) {
                            val workout = exercise as RoomWSExercise
                            if (workout.workoutId == targetWorkout.id) {
                                match = workout
                                break
                            }
                        }
                        if (match == null) {
                            // BrideLix rows take monthLoaders and plan-target rows take
                            // weekLoaders; calories are null because nothing is recorded for the
                            // target yet.
                            val weekly = if (brideLix != null) {
                                getWorkoutViewModel().monthLoaders
                            } else getWorkoutViewModel().weekLoaders
                            list.add(
                                ActivitiesWorkoutsItem(
                                    targetWorkout,
                                    null,
                                    weekly
                                )
                            )
                        }
                    }
                }
            }

            // From here on exerciseStartIndex moves past each workout row added synchronously.
            this.exerciseStartIndex = list.size
            val size1 = list2.size
            var index = 0
            while (index < size1) {
                val element = list2[index]
                index++
                val exercise = element as RoomWSExercise
                val workoutId3 = exercise.workoutId
                val calories = exercise.calories
                // Plan workouts come from MyPlanManager2; when the id is known but findWorkoutById
                // returns null, the record gets no row and no coroutine.
                if (MyPlanManager2.containsWorkout(workoutId3)) {
                    val workout = MyPlanManager2.findWorkoutById(workoutId3)
                    if (workout != null) {
                        list.add(
                            ActivitiesWorkoutsItem(
                                workout.workout,
                                calories.toInt(),
                                getWorkoutViewModel().weekLoaders
                            )
                        )
                        this.exerciseStartIndex = list.size
                    }
                } else {
                    // Other workouts use the current value of workoutFlow for the record's type
                    // and id. When it holds no workout yet, an ExerciseSaveCoroutine (kind 1 here,
                    // 2 in the weekCache branch) gets the record, the page, the build number and
                    // this same list, and the record does not count toward the rest-row check.
                    val value = getExerciseViewModel().workoutFlow(
                        exercise.workoutType,
                        workoutId3
                    ).value as Workout?
                    if (value != null) {
                        list.add(
                            ActivitiesWorkoutsItem(
                                value,
                                calories.toInt(),
                                getWorkoutViewModel().weekLoaders
                            )
                        )
                        this.exerciseStartIndex = list.size
                    } else {
                        this.viewLifecycleOwner.lifecycleScope.launch(
                            block = { ExerciseSaveCoroutine(
                                1,
                                this@ActivitiesFragment,
                                exercise,
                                i,
                                buildCount,
                                list
                            ) }
                        )
                    }
                }
            }
        } else {
            // Non-VIP records come from weekCache, copied, with a missing day read as empty.
            val list2 = ArrayList(getWorkoutViewModel().weekCache[StatsViewModel.dayKey(i)] ?: emptyList())
            if (i == 0) {
                // On page 0 the plan's target always gets a row, carrying the calories of the
                // matching record or null when none matched. The match is then removed from list2,
                // so it is not listed a second time.
                val target = (MyPlanManager2.stateFlow.value as PlanWorkout).targetWorkout
                if (target != null) {
                    val iterator = list2.iterator()
                    var exercise: RoomExercise? = null
                    while (iterator.hasNext()) {
                        val it = iterator.next() as RoomExercise
                        val workoutId2 = it.id
                        // Round 0 matches any target, and a target that is not a special plan
                        // matches any round. Example: a special target with 3 rounds matches
                        // records of round 0 or 3 but not round 2.
                        val round = it.round
                        // A recorded round only matches a special plan workout with the same round count
                        if (workoutId2 == target.id &&
                            (round == 0 || !target.isSpecialPlan || round == target.specialPlanRounds)
                        ) {
                            exercise = it
                            break
                        }
                    }

                    list.add(
                        ActivitiesWorkoutsItem(
                            target,
                            exercise?.calories?.toInt(),
                            getWorkoutViewModel().weekLoaders
                        )
                    )
                    if (exercise != null) {
                        list2.remove(exercise)
                    }
                }
            }

            this.exerciseStartIndex = list.size
            // Same per-record resolution as in the VIP loop, reading RoomExercise's id and type.
            val size1 = list2.size
            var index = 0
            while (index < size1) {
                val element = list2[index]
                index++
                val exercise = element as RoomExercise
                val workoutId3 = exercise.id
                val calories = exercise.calories
                if (MyPlanManager2.containsWorkout(workoutId3)) {
                    val workout = MyPlanManager2.findWorkoutById(workoutId3)
                    if (workout != null) {
                        list.add(
                            ActivitiesWorkoutsItem(
                                workout.workout,
                                calories.toInt(),
                                getWorkoutViewModel().weekLoaders
                            )
                        )
                        this.exerciseStartIndex = list.size
                    }
                } else {
                    val value = getExerciseViewModel().workoutFlow(
                        exercise.type,
                        workoutId3
                    ).value as Workout?
                    if (value != null) {
                        list.add(
                            ActivitiesWorkoutsItem(
                                value,
                                calories.toInt(),
                                getWorkoutViewModel().weekLoaders
                            )
                        )
                        this.exerciseStartIndex = list.size
                    } else {
                        this.viewLifecycleOwner.lifecycleScope.launch(
                            block = { ExerciseSaveCoroutine(
                                2,
                                this@ActivitiesFragment,
                                exercise,
                                i,
                                buildCount,
                                list
                            ) }
                        )
                    }
                }
            }
        }

        // When no workout row was added synchronously after the two fixed rows, the rest row is
        // shown; records still waiting in coroutines do not count.
        if (size == list.size) {
            list.add(ActivitiesRestTitleItem())
        }

        list.add(SubTitleItem(AppUtils.getLocalizedString(2131951742)))

        // Each dayCache entry must be an ActivitiesData, or the cast below fails; a missing day
        // gives no manual rows.
        val manualList = getWorkoutViewModel().dayCache[StatsViewModel.dayKey(i)] ?: emptyList<Any>()
        val manualIterator = manualList.iterator()
        var manualCount = 0

        while (manualIterator.hasNext()) {
            val item = manualIterator.next()
            val activitiesData = item as ActivitiesData
            manualCount++
            list.add(ActivitiesManualItem(activitiesData, getWorkoutViewModel().yearLoaders))
        }

        // The add row is offered only below 50 manual entries: 49 entries keep it and 50 hide it.
        if (manualCount < 50) {
            list.add(ActivitiesAddItem())
        }

        // The finished list replaces the adapter's items in a single submission.
        this.adapter.submitItems(list)
    }
}
