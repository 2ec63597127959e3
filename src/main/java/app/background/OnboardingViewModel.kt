/*
 * Holds the onboarding guide's answers as flows: at construction it reads each stored answer into
 * its own MutableStateFlow, from UserPrefs, from UserInfoStore, or from WsUserInfoStore when
 * PremiumState.isVip() is true. Derived values such as the converted weight and height, the BMI,
 * the current/goal weight pair and the body types come from combining those sources, and toState
 * shares them eagerly in the view model's own scope. Screens read the values through alias
 * properties and write them back through the update methods, which set the sources so that every
 * derived flow recomputes. The companion's static helpers keep the current route and raw
 * selections in preferences, and onCleared undoes setRefreshing's observer registration and
 * cancels the scope.
 */
package app.background

import app.callbacks.ChangeObserver

import app.compose2.GuideHome
import app.compose2.WelcomeState
import app.compose2.Question2
import app.compose2.routeByName
import app.compose2.QuestionSets
import app.compose2.Question

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.cancel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.stateIn

import profile.ActivityChoice
import profile.ActivityLevel
import profile.ActivityPreference
import profile.BendLevel
import profile.BodyType
import profile.DailyLifeType
import profile.DayType
import profile.ExerciseLevel
import profile.GoalType
import profile.InjuredAreaSet
import profile.Intensity
import profile.Motivation
import profile.TrainingLevel
import profile.UnitSystem

import org.json.JSONArray

import welcome.WelcomeIntro
import welcome.WelcomePage

import app.user.UserPrefs
import app.units.OnboardingPage
import app.units.UnitValue
import app.units.UnitValuePair
import app.achievement.WsUserInfoStore
import app.main.ui.PremiumState
import app.billing2.UserDataStore as UserInfoStore
import app.util4.UserInfoKey as StoreKey
import units.defaultUnitValue
import account.AccountManager
import app.coroutine4.EventLiveData as EventEmitter
import tasks.ContinuationForPostRaw
import nav.RouteOptions

/** Holds the onboarding questionnaire state. */
class OnboardingViewModel : ViewModel(), RouteOptions {
    /**
     * Only setRefreshing writes this flag, and it always sets it to true, whatever argument it is
     * given.
     */
    var hasPendingRefresh = false
    var isOverlayShown: Boolean = false
    /**
     * A SupervisorJob keeps one failed child from cancelling the others. toState collects every
     * derived flow here, so this must be initialized before the first property that calls toState;
     * declaration order gives that. onCleared cancels it.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
    val selectionCache = EventEmitter<Any?>(4)
    val pendingSaves = EventEmitter<Any?>(4)
    val progressStore = EventEmitter<Any?>(4)
    val pageFlow = MutableStateFlow(
        listOf(
            OnboardingPage.Goal,
            OnboardingPage.BodyData,
            OnboardingPage.AboutYou,
            OnboardingPage.FitnessAnalysis,
        ),
    ).asStateFlow()
    val motivationFlow = MutableStateFlow(
        listOf(
            Motivation.GetShaped,
            Motivation.LookBetter,
            Motivation.ImproveHealth,
            Motivation.ReleaseStress,
            Motivation.FeelConfident,
            Motivation.BoostEnergy,
        ),
    ).asStateFlow()
    /**
     * setRefreshing registers this on AccountManager.loginStatus and onCleared removes it, so the
     * registration lasts only until the view model is cleared.
     */
    val lifecycleObserver = ChangeObserver(this, 1)

    /** The guide's steps in order (app.compose.LambdaDispatcher2 kind 14 rebuilds the back stack up to the current one). */
    val routes = MutableStateFlow(routeByName.values.toList())

    /** The step the guide is on: the stored current route. */
    val currentRoute: Question2 get() = currentQuestionSet()

    /** The guide's progress: the share of its steps up to and including the current one (0 to 1). */
    val progress = MutableStateFlow(0f)

    /**
     * Gives the one-based position of the current route divided by the step count. With 4 steps
     * and the current route at index 1 the result is 2/4 = 0.5. A route missing from the list has
     * indexOf -1, so the result is 0, and an empty list also gives 0.
     */
    fun computeProgress(): Float {
        val steps = routes.value
        return if (steps.isEmpty()) 0f else (steps.indexOf(currentRoute) + 1).toFloat() / steps.size
    }

    /**
     * When the stored route is a welcome step that has not been finished, this sets both welcome
     * pages' pending flags, so they show again on reopen.
     */
    init {
        if (currentQuestionSet() is WelcomeState) {
            if (!UserPrefs.isGuideWelcomeFinish) {
                WelcomePage.pending = true
                WelcomeIntro.pending = true
            }
        }
    }

    // Stored as a JSON array of motivation keys; unknown keys are skipped.
    val selectedMotivations = MutableStateFlow(
        run {
            // Missing or empty stored JSON gives an empty list. JSONArray throws on malformed
            // text, and that fails construction.
            val json = UserPrefs.getPrefs().getString("UserMotivateType", "")
            val motivations: Iterable<Motivation> = if (json != null && json.length != 0) {
                val array = JSONArray(json)
                val list = ArrayList<Motivation>()
                for (index in 0 until array.length()) {
                    val value = array.optString(index, "")
                    // Entries are matched by key in stored order, so a key stored twice appears
                    // twice in the list.
                    val motivation = Motivation.entries.find { it.key == value }
                    if (motivation != null) {
                        list.add(motivation)
                    }
                }
                list
            } else {
                emptyList()
            }
            motivations.toList()
        },
    )
    val selectedMotivationsFlow = selectedMotivations.asStateFlow()
    val goalTypesFlow = MutableStateFlow(
        listOf(GoalType.LoseWeight, GoalType.GainWeight, GoalType.KeepFit),
    ).asStateFlow()
    /**
     * Despite its name, this holds the user's main goal. It feeds weightLimitsFlow as the
     * GoalType? argument and is exposed as goal.
     */
    val bodyWeightSource = MutableStateFlow(UserPrefs.getUserMainGoal())
    val bodyWeightFlow = bodyWeightSource.asStateFlow()
    /**
     * Holds the stored exercise parts, and both focusParts and focusArea expose it.
     */
    val bodyHeightSource = MutableStateFlow(UserPrefs.getUserExerciseParts().toList())
    val bodyHeightFlow = bodyHeightSource.asStateFlow()
    /**
     * Holds the chosen unit system rather than a weight. Every unit-dependent combine reads it,
     * and the pair updates tag their values with it.
     */
    val currentWeightSource = MutableStateFlow(
        if (PremiumState.isVip()) WsUserInfoStore.getUnitSystem() else UserPrefs.getUnitSystem(),
    )
    /**
     * Holds the stored height in tenths, always tagged Metric, and toInt truncates: 170.56 becomes
     * 1705. updateRangeValue writes it.
     */
    val currentWeightValue = MutableStateFlow(
        UnitValue(
            UnitSystem.Metric,
            ((if (PremiumState.isVip()) WsUserInfoStore.userHeight else UserPrefs.getUserHeight()) * 10).toInt(),
        ),
    )
    /**
     * Combines the unit system with the stored height value. The initial value is the Imperial
     * branch of the when, which is 1650, until the first combination emits.
     */
    val weightRangeFlow = toState(
        combine(currentWeightSource, currentWeightValue, ScoreCalculator(3, null, 1) as suspend (UnitSystem, UnitValue) -> UnitValue),
        UnitValue(
            UnitSystem.Imperial,
            when (UnitSystem.Imperial) {
                UnitSystem.Metric -> 65
                UnitSystem.Imperial -> 1650
            },
        ),
    )
    /**
     * Holds the stored weight in tenths, tagged Metric: 65.3 becomes 653. updateNumberValue and
     * updatePairFirst write it.
     */
    val currentHeightSource = MutableStateFlow(
        UnitValue(
            UnitSystem.Metric,
            ((if (PremiumState.isVip()) WsUserInfoStore.userWeight else UserPrefs.getUserWeight()) * 10).toInt(),
        ),
    )
    /**
     * Until the first combination emits, the initial value is Imperial's defaultUnitValue.
     */
    val heightRangeFlow = toState(
        combine(currentWeightSource, currentHeightSource, ScoreCalculator(3, null, 0) as suspend (UnitSystem, UnitValue) -> UnitValue),
        UnitValue(UnitSystem.Imperial, UnitSystem.Imperial.defaultUnitValue()),
    )
    /**
     * Computed by MeasureLambda kind 0 from the height and weight values. distinctUntilChanged
     * suppresses repeats, and the value is 0 before the first emission.
     */
    val bmiFlow = toState(
        combine(currentWeightValue, currentHeightSource, MeasureLambda(0)).distinctUntilChanged(),
        0.0f,
    )

    // A stored goal of 0 means no goal has been set yet.
    val goalWeightSource = MutableStateFlow(
        run {
            // VIP users read the goal from WsUserInfoStore and others read it from UserPrefs, the
            // same split the unit system, height, weight and age use.
            val goalWeight = if (PremiumState.isVip()) WsUserInfoStore.goalWeight else UserPrefs.getUserGoalWeight()
            if (goalWeight != 0.0f) {
                UnitValue(UnitSystem.Metric, (goalWeight * 10).toInt())
            } else {
                null
            }
        },
    )
    /**
     * Combines the unit system, the weight, the nullable goal and the main goal through
     * PlanCalculator kind 0. Until that emits, both halves of the pair hold Imperial's default
     * value.
     */
    val weightLimitsFlow = toState(
        combine(
            currentWeightSource,
            currentHeightSource,
            goalWeightSource,
            bodyWeightSource,
            PlanCalculator(5, null, 0) as suspend (UnitSystem, UnitValue, UnitValue?, GoalType?) -> UnitValuePair,
        ),
        UnitValuePair(
            UnitSystem.Imperial,
            UnitSystem.Imperial.defaultUnitValue(),
            UnitSystem.Imperial.defaultUnitValue(),
        ),
    )
    /**
     * An Int that MeasureLambda kind 2 computes from the weight and the nullable goal, starting at
     * 0.
     */
    val weightDeltaFlow = toState(
        combine(currentHeightSource, goalWeightSource, MeasureLambda(2) as suspend (UnitValue, UnitValue?) -> Int).distinctUntilChanged(),
        0,
    )
    /**
     * A label that MeasureLambda kind 1 computes from the same two inputs as weightDeltaFlow,
     * shown as "0 kg" before the first emission.
     */
    val weightDeltaLabelFlow = toState(
        combine(currentHeightSource, goalWeightSource, MeasureLambda(1)).distinctUntilChanged(),
        "0 kg",
    )
    /**
     * Holds the stored gender, which gender exposes.
     */
    val bodyFatSource = MutableStateFlow(UserPrefs.getUserGender())
    val bodyFatFlow = bodyFatSource.asStateFlow()
    /**
     * Holds the age, not an activity level. It is null when none is stored, and age maps null to
     * the default age. selectOption writes it.
     */
    val activityLevelSource = MutableStateFlow<Int?>(
        if (PremiumState.isVip()) WsUserInfoStore.userAge else UserPrefs.age(),
    )
    val activityLevelFlow = activityLevelSource.asStateFlow()
    val placeOptionsFlow = MutableStateFlow(
        listOf(Intensity.NoPreference, Intensity.CouchBed, Intensity.YogaMat),
    ).asStateFlow()
    /**
     * A stored key that matches no Intensity, or no stored key, leaves this null, meaning no
     * answer yet. The other find-based sources follow the same rule.
     */
    val workoutPlaceSource = MutableStateFlow(
        Intensity.entries.find { it.key == UserPrefs.getPrefs().getString("UserWorkoutPlace", "") },
    )
    val workoutPlaceFlow = workoutPlaceSource.asStateFlow()
    val exerciseLimitOptionsFlow = MutableStateFlow(
        listOf(
            ActivityPreference.None,
            ActivityPreference.LyingDown,
            ActivityPreference.NoJumping,
            ActivityPreference.NoEquipment,
        ),
    ).asStateFlow()
    /**
     * Holds UserPrefs' workout-type answer as returned, with no key lookup.
     */
    val exerciseLimitSource = MutableStateFlow(UserPrefs.getUserAboutWorkoutType())
    val exerciseLimitFlow = exerciseLimitSource.asStateFlow()
    val exerciseLevelOptionsFlow = MutableStateFlow(
        listOf(ExerciseLevel.Challenge, ExerciseLevel.Simple, ExerciseLevel.EasyEnough),
    ).asStateFlow()
    /**
     * Reads through UserInfoStore with a String default of "", so an unset value matches no entry
     * and gives null.
     */
    val exerciseLevelSource = MutableStateFlow(
        ExerciseLevel.entries.find {
            it.key == UserInfoStore.getValue(StoreKey("userAboutWorkoutLevel", 2), "", String::class.java)
        },
    )
    val exerciseLevelFlow = exerciseLevelSource.asStateFlow()
    val injuryAreaOptionsFlow = MutableStateFlow(
        listOf(
            InjuredAreaSet.None,
            InjuredAreaSet.Knee,
            InjuredAreaSet.LowerBack,
            InjuredAreaSet.Ankle,
            InjuredAreaSet.Wrist,
            InjuredAreaSet.Hip,
            InjuredAreaSet.Shoulder,
        ),
    ).asStateFlow()
    /**
     * Holds the stored injury areas as a list copy.
     */
    val medicalConditionsSource = MutableStateFlow(UserPrefs.getUserInjuriesAreas().toList())
    val medicalConditionsFlow = medicalConditionsSource.asStateFlow()
    val dailyLifeOptionsFlow = MutableStateFlow(
        listOf(
            DailyLifeType.WorkingOnFoot,
            DailyLifeType.WalkingDaily,
            DailyLifeType.HomeSedentary,
            DailyLifeType.WorkSeated,
        ),
    ).asStateFlow()
    val dailyLifeSource = MutableStateFlow(
        DailyLifeType.entries.find {
            it.key == UserInfoStore.getValue(StoreKey("userDailyLifeType", 2), "", String::class.java)
        },
    )
    val dailyLifeFlow = dailyLifeSource.asStateFlow()
    val bendOptionsFlow = MutableStateFlow(
        listOf(BendLevel.EasilyTouchFeet, BendLevel.CloseToFeet, BendLevel.FarFromFeet),
    ).asStateFlow()
    val bendSource = MutableStateFlow(
        BendLevel.entries.find { it.key == UserPrefs.getPrefs().getString("UserBendType", "") },
    )
    val bendFlow = bendSource.asStateFlow()
    val climbOptionsFlow = MutableStateFlow(
        listOf(ActivityChoice.Easily, ActivityChoice.SomeWhatTired, ActivityChoice.OutOfBreath),
    ).asStateFlow()
    val climbSource = MutableStateFlow(
        ActivityChoice.entries.find { it.key == UserPrefs.getPrefs().getString("UserClimbType", "") },
    )
    val climbFlow = climbSource.asStateFlow()
    val trainingLevelOptionsFlow = MutableStateFlow(
        listOf(
            BodyType.Level0,
            BodyType.Level1,
            BodyType.Level2,
            BodyType.Level3,
            BodyType.Level4,
            BodyType.Level5,
        ),
    ).asStateFlow()
    /**
     * Maps the BMI and the age to a body type through LevelMapper, starting at Level2.
     */
    val levelScoreFlow = toState(
        combine(bmiFlow, activityLevelSource, LevelMapper(3, null) as suspend (Any, Int?) -> BodyType).distinctUntilChanged(),
        BodyType.Level2,
    )
    /**
     * The body type the user picked, or null when none is stored or the stored key matches no
     * entry.
     */
    val bodyTypeSource = MutableStateFlow(
        BodyType.entries.find {
            it.key == UserInfoStore.getValue(StoreKey("userBodyType", 2), "", String::class.java)
        },
    )
    /**
     * FitnessChoiceSelector kind 0 chooses between the computed level and the stored pick,
     * starting at Level2.
     */
    val bodyTypeScoreFlow = toState(
        combine(levelScoreFlow, bodyTypeSource, FitnessChoiceSelector(3, null, 0) as suspend (BodyType, BodyType?) -> BodyType).distinctUntilChanged(),
        BodyType.Level2,
    )
    /**
     * Runs bodyTypeSource through ScopedFlowCollector and casts the result to non-null BodyType,
     * with Level2 as the initial value.
     */
    val bodyTypeFlow = toState(ScopedFlowCollector(bodyTypeSource as Flow<Any?>, 0) as Flow<BodyType>, BodyType.Level2)
    val desiredBodyTypeSource = MutableStateFlow(
        BodyType.entries.find {
            it.key == UserInfoStore.getValue(StoreKey("userDesiredBodyType", 2), "", String::class.java)
        },
    )
    /**
     * FitnessChoiceSelector kind 1 chooses between bodyTypeFlow and the desired pick, so that
     * every change to bodyTypeSource reaches this flow too.
     */
    val desiredBodyTypeFlow = toState(
        combine(bodyTypeFlow, desiredBodyTypeSource, FitnessChoiceSelector(3, null, 1) as suspend (BodyType, BodyType?) -> BodyType).distinctUntilChanged(),
        BodyType.Level2,
    )
    val activityOptionsFlow = MutableStateFlow(
        listOf(
            ActivityLevel.Sedentary,
            ActivityLevel.LightlyActive,
            ActivityLevel.ModeratelyActive,
            ActivityLevel.VeryActive,
        ),
    ).asStateFlow()
    /**
     * Falls back to Sedentary when nothing is stored, so this flow is never null.
     */
    val activityLevelStored = MutableStateFlow(
        UserPrefs.getUserActivityLevel() ?: ActivityLevel.Sedentary,
    )
    val activityLevelFlow2 = activityLevelStored.asStateFlow()
    val workoutLevelOptionsFlow = MutableStateFlow(
        listOf(TrainingLevel.Beginner, TrainingLevel.Intermediate, TrainingLevel.Advanced),
    ).asStateFlow()
    /**
     * Falls back to Beginner when no fitness level is stored.
     */
    val workoutLevelSource = MutableStateFlow(
        UserPrefs.getUserFitnessLevel() ?: TrainingLevel.Beginner,
    )
    val workoutLevelFlow = workoutLevelSource.asStateFlow()
    /**
     * Matches on the enum name, not on a key as the other sources do, so the stored string must
     * equal a DayType name exactly.
     */
    val guideStepSource = MutableStateFlow(
        DayType.entries.find {
            it.name == UserPrefs.getPrefs().getString("GuideAfterReachingSeeYourself", "")
        },
    )
    val guideStepFlow = guideStepSource.asStateFlow()
    /**
     * Matches the stored rewards answer by DayType name, in the same way as guideStepSource.
     */
    val rewardStepSource = MutableStateFlow(
        DayType.entries.find {
            it.name == UserPrefs.getPrefs().getString("GuideAfterReachingRewards", "")
        },
    )
    val rewardStepFlow = rewardStepSource.asStateFlow()

    /**
     * The time answers that the profile screen shows (AppHelpers.showGuideScreen): a clock time, a
     * number of days and a setting. Nothing in the guide sets them yet, so they hold their first values.
     */
    val primaryTime: StateFlow<time.TimeValue> = MutableStateFlow(time.TimeValue(time.TimeUnitType.Clock, 0)).asStateFlow()
    val secondaryTime: StateFlow<time.TimeValue> = MutableStateFlow(time.TimeValue(time.TimeUnitType.Days, 0)).asStateFlow()
    val timeSetting: StateFlow<time.TimeSetting> = MutableStateFlow(time.TimeSetting(time.TimeUnitType.Clock, 0)).asStateFlow()

    /** Whether the guide's plan is made (app.compose2.NavigationAction 0 opens the plan page then; else the guide ends unfinished). */
    @JvmField var planReady: Boolean = false

    /** The guide's end as its pages report it: true when completed (ScreenCallback 0), false when it closes early (NavigationAction 0/7). */
    val finishEvent = androidx.lifecycle.MutableLiveData<Boolean>()

    /**
     * Sets the LiveData value directly, so callers must be on the main thread, as
     * LiveData.setValue requires.
     */
    fun finish(done: Boolean) {
        finishEvent.value = done
    }

    /** The guide's close: its end (OnboardingCallback 1, the GetPlan page's button; ScreenCallback's other kinds post Unit too). */
    @JvmField val closeEvent = androidx.lifecycle.MutableLiveData<Unit>()

    /**
     * Removing the observer here pairs with setRefreshing. Cancelling the scope stops every
     * eagerly shared flow, which then keeps its last value.
     */
    override fun onCleared() {
        AccountManager.loginStatus.removeObserver(lifecycleObserver)
        scope.cancel()
    }

    /**
     * Each call posts the argument to pendingSaves and registers lifecycleObserver on the login
     * status again.
     */
    fun setRefreshing(refreshing: Boolean) {
        this.hasPendingRefresh = true
        pendingSaves.postValue(refreshing)
        AccountManager.loginStatus.observeForever(lifecycleObserver)
    }

    /**
     * Runs ContinuationForPostRaw kind 17 on viewModelScope rather than scope, so the framework
     * cancels it when the view model is cleared.
     */
    fun setUnitSystem(unitSystem: UnitSystem) {
        viewModelScope.launch(block = ContinuationForPostRaw(this, unitSystem, null, 17))
    }

    /** Shares [flow] eagerly in [scope], starting from [initial]. */
    /**
     * The answers under the names the plan-loading rows read (app.exercise.PlanLoadingContent kind 0): the weight and the
     * height in the chosen unit system (heightRangeFlow converts the stored weight, weightRangeFlow the height), the
     * gender, the age (the default age while none is stored), the focus parts and the fitness level.
     */
    val weight: StateFlow<UnitValue> get() = heightRangeFlow
    /**
     * Maps to weightRangeFlow, the flow built from the stored height value.
     */
    val height: StateFlow<UnitValue> get() = weightRangeFlow
    val gender get() = bodyFatFlow
    val age: StateFlow<Int> by lazy {
        // Lazy, so sharing starts only on first read. The initial value uses the age stored at
        // that moment, or the default age when none is stored.
        toState(activityLevelSource.map { it ?: UserPrefs.getAgeOrDefault() }, activityLevelSource.value ?: UserPrefs.getAgeOrDefault())
    }
    val focusParts get() = bodyHeightFlow

    /**
     * The answers under the names the plan calendar's profile summary and goal header read (app.exercise.CalendarScreen):
     * the main goal, the focus areas, the activity level, and the current/goal weight pair as a WeightGoal.
     */
    val goal get() = bodyWeightFlow
    val focusArea get() = bodyHeightFlow
    val activityLevel get() = activityLevelFlow2
    /**
     * Lazy like age. Its initial value is built from weightLimitsFlow's value at first read, so it
     * is never empty before the mapping emits.
     */
    val weightGoal: StateFlow<app.units.WeightGoal> by lazy {
        toState(
            weightLimitsFlow.map { app.units.WeightGoal(it.unitSystem, it.currentValue, it.goalValue) },
            weightLimitsFlow.value.let { app.units.WeightGoal(it.unitSystem, it.currentValue, it.goalValue) },
        )
    }
    val fitnessLevel get() = workoutLevelFlow

    /**
     * The profile attribute editors' names (ProfileAttributeFragment): the age as the option index, the height as the
     * range value, the weight as the number value with the BMI as its progress, and the current/goal weight pair with the
     * difference label. Each update writes the source that ResultSyncLambda's kinds and setUnitSystem write.
     */
    val optionIndex: StateFlow<Int> get() = age
    /**
     * Stores the index directly as the age, with no offset.
     */
    fun selectOption(index: Int) { activityLevelSource.value = index }
    val rangeValue: StateFlow<UnitValue> get() = height
    /**
     * Writing the height source makes weightRangeFlow, and with it rangeValue, recompute.
     */
    fun updateRangeValue(value: UnitValue) { currentWeightValue.value = value }
    fun updateRangeUnit(unitSystem: UnitSystem) = setUnitSystem(unitSystem)
    val numberValue: StateFlow<UnitValue> get() = weight
    @Suppress("UNCHECKED_CAST")
    val numberProgress: StateFlow<Float> get() = bmiFlow as StateFlow<Float>
    fun updateNumberValue(value: UnitValue) { currentHeightSource.value = value }
    fun updateNumberUnit(unitSystem: UnitSystem) = setUnitSystem(unitSystem)
    val valuePair: StateFlow<UnitValuePair> get() = weightLimitsFlow
    @Suppress("UNCHECKED_CAST")
    val valuePairText: StateFlow<String> get() = weightDeltaLabelFlow as StateFlow<String>
    /**
     * Tags the amount with the current unit system: Imperial and 1500 become UnitValue(Imperial,
     * 1500), which then feeds the BMI and the weight pair.
     */
    fun updatePairFirst(amount: Int) { currentHeightSource.value = UnitValue(currentWeightSource.value, amount) }
    /**
     * Always stores a non-null value, so after this call the goal counts as set.
     */
    fun updatePairSecond(amount: Int) { goalWeightSource.value = UnitValue(currentWeightSource.value, amount) }

    /**
     * Eager sharing starts collecting the source at once and keeps collecting until scope is
     * cancelled. Readers see initial until the first upstream emission.
     */
    fun <T> toState(flow: Flow<T>, initial: T): StateFlow<T> =
        flow.stateIn(scope, SharingStarted.Eagerly, initial)

    companion object {
        /** Moves the pending question sets into the answered list. */
        @JvmStatic
        fun flushPendingQuestions() {
            // Copies the pending sets into the answered list before clearing them. In the reverse
            // order the pending sets would be lost. The list is changed in place, not by assigning
            // a new value.
            val pending = QuestionSets.pending
            QuestionSets.answered.addAll(pending.value)
            pending.value.clear()
        }

        @JvmStatic
        fun currentQuestionSet(): Question2 =
            routeByName[UserPrefs.currentRoute] ?: GuideHome.GUIDE_HOME

        @JvmStatic
        fun setQuestionSet(value: Question2) {
            UserPrefs.currentRoute = value.label
            val isWelcome = value is WelcomeState
            WelcomePage.pending = isWelcome
            WelcomeIntro.pending = isWelcome
        }

        @JvmStatic
        fun saveSelection(type: Question, selection: String) {
            UserPrefs.getPrefs().putString("key_" + type.questionName, selection)
        }
    }
}
