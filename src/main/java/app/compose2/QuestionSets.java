/*
 * Hold the onboarding question flow, which is split into four steps. The first three steps each
 * call LevelServices.getSecondary().loadGuideVersion() again every time they run, so the list you
 * get follows the guide version at the moment of the call. Each call builds a new list. The
 * pending and answered lists, and allQuestions, are static state shared by every caller. The cache
 * field is computed once, on first access.
 */
package app.compose2;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.Lazy;
import app.background.LevelServices;
import app.billing3.TrackingAction;
import kotlin.NoWhenBranchMatchedException;
import org.jetbrains.annotations.NotNull;

/**
 * Only static members are declared here, so a caller needs no instance of this type.
 */
public abstract class QuestionSets
{
	/** Question sets waiting to be moved into {@link #answered} (OnboardingViewModel.flushPendingQuestions). */
	public static final kotlinx.coroutines.flow.MutableStateFlow<ArrayList<Question2>> pending = kotlinx.coroutines.flow.StateFlowKt.MutableStateFlow(new ArrayList<>());
	/**
	 * Answered questions collect here in a plain ArrayList with no synchronisation, so it has to
	 * be changed from one thread.
	 */
	public static final ArrayList<Question2> answered = new ArrayList<>();

	// Level ordinals 0-2 get the full flow, ordinal 3 a shorter one.
	public static @NotNull List<Question2> firstStepQuestions()
	{
		// The switch uses the enum ordinal, not the constant. Reordering the guide-version enum
		// would therefore move versions between the two flows. Any ordinal above 3 reaches the
		// default branch and throws NoWhenBranchMatchedException.
		switch(LevelServices.getSecondary().loadGuideVersion().ordinal())
		{
			case 0, 1, 2:
				// This full list has 8 questions. The ordinal 3 list below has 6, because it
				// leaves out WEIGHT_EFFICIENCY and GOAL_CURVE_TWO.
				return kotlin.collections.CollectionsKt.listOf(new Question2[]{
						GenderQuestion.instance,
						AgeQuestion.instance,
						WeightEfficiencyState.WEIGHT_EFFICIENCY,
						WorkoutPlaceQuestion.instance,
						WorkoutTypeQuestion.instance,
						WorkoutLevelQuestion.instance,
						InjuredArea.INJURED_AREA,
						GoalCurveTwo.GOAL_CURVE_TWO
				});
			case 3:
				return kotlin.collections.CollectionsKt.listOf(new Question2[]{
						GenderQuestion.instance,
						AgeQuestion.instance,
						WorkoutPlaceQuestion.instance,
						WorkoutTypeQuestion.instance,
						WorkoutLevelQuestion.instance,
						InjuredArea.INJURED_AREA
				});
			default: throw new NoWhenBranchMatchedException();
		}
	}

	public static @NotNull List<Question2> secondStepQuestions()
	{
		switch(LevelServices.getSecondary().loadGuideVersion().ordinal())
		{
			case 0, 1, 2:
				// This full list has 7 entries. Ordinal 3 keeps only the first three: height,
				// weight and goal weight.
				return kotlin.collections.CollectionsKt.listOf(new Question2[]{
						Height.HEIGHT,
						WeightState.WEIGHT,
						GoalWeight.GOAL_WEIGHT,
						PraiseFireworks.PRAISE_FIREWORKS,
						BodyTypeQuestion.instance,
						GoalBodyTypeQuestion.instance,
						GoalCurveOne.GOAL_CURVE_ONE
				});
			case 3:
				return kotlin.collections.CollectionsKt.listOf(new Question2[]{
						Height.HEIGHT,
						WeightState.WEIGHT,
						GoalWeight.GOAL_WEIGHT
				});
			default: throw new NoWhenBranchMatchedException();
		}
	}

	public static @NotNull List<Question2> thirdStepQuestions()
	{
		switch(LevelServices.getSecondary().loadGuideVersion().ordinal())
		{
			case 0, 1, 2:
				// This full list has 20 entries and ends with CREATING_PLAN_V2. The ordinal 3 list
				// below has 6 entries and ends with CREATING_PLAN instead.
				return kotlin.collections.CollectionsKt.listOf(new Question2[]{
						DayLikeQuestion.instance,
						ActiveLevelQuestion.instance,
						FitnessLevelQuestion.instance,
						QuestionBellyType.BELLY_TYPE,
						QuestionHipsType.HIPS_TYPE,
						QuestionLegType.LEG_TYPE,
						CommentQuestion.instance,
						BendTypeQuestion.instance,
						ClimbTypeQuestion.instance,
						StatementPictureFirst.STATEMENT_PICTURE_FIRST,
						StatementPictureSecond.STATEMENT_PICTURE_SECOND,
						StatementPictureThird.STATEMENT_PICTURE_THIRD,
						AppUsers.APP_USERS,
						SeeYourselfQuestion.instance,
						RewardsQuestion.instance,
						AbdominalChangesQuestion.instance,
						TripleWeightState.TRIPLE_WEIGHT,
						TripleAttractiveState.TRIPLE_ATTRACTIVE,
						TripleHealthState.TRIPLE_HEALTH,
						CreatingPlanV2.CREATING_PLAN_V2
				});
			case 3:
				return kotlin.collections.CollectionsKt.listOf(new Question2[]{
						DayLikeQuestion.instance,
						ActiveLevelQuestion.instance,
						FitnessLevelQuestion.instance,
						BendTypeQuestion.instance,
						ClimbTypeQuestion.instance,
						CreatingPlan.CREATING_PLAN
				});
			default: throw new NoWhenBranchMatchedException();
		}
	}

	/**
	 * The guide version has no effect here, so every version gets the same three final questions.
	 */
	public static @NotNull List<Question2> finalStepQuestions()
	{
		return kotlin.collections.CollectionsKt.listOf(new Question2[]{
				Q_PUSH.instance,
				Q_EMAIL.instance,
				FocusAreaQuestion.instance
		});
	}

	public static final ArrayList<Question2> allQuestions;
	static {
		// The one-element list is turned into an array and then copied again by arrayListOf. The
		// result is a mutable ArrayList that starts with WELCOME as its only entry.
		Question2[] arr = (Question2[]) kotlin.collections.CollectionsKt.listOf(
				WelcomeState.WELCOME
		).toArray(new Question2[0]);
		allQuestions = kotlin.collections.CollectionsKt.arrayListOf(Arrays.copyOf(arr, arr.length));
	}

	/**
	 * The value is built on the first read of cache.getValue() by TrackingAction(5). Later reads
	 * return that same value.
	 */
	public static final @NotNull Lazy cache =
			kotlin.LazyKt.lazy(new TrackingAction(5));
}
