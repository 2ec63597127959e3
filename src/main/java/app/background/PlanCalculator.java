/*
 * Suspend lambda of four values plus a continuation that builds a UnitValuePair from a unit
 * system, a current value, an optional target and a goal. invoke copies the arguments into a fresh
 * instance of the same mode and runs invokeSuspend at once. When the target is null it is derived
 * from the current value by looking up the goal's ordinal in a branch table, and both values are
 * then converted into the unit system. The three modes differ only in which table they read:
 * GoalSwitchMap, GoalIndexMap or GoalMapping.
 */
package app.background;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function5;
import app.helpers.AppUtils;
import app.plan.GoalIndexMap;
import app.settings4.GoalMapping;
import profile.GoalType;
import units.UnitSystem;
import app.units.UnitValue;
import app.units.UnitValuePair;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

public final class PlanCalculator extends SuspendLambda implements Function5<Object, Object, Object, Object, Object, Object> {
    /**
     * Unit system that the returned pair is expressed in and that both values are converted to.
     */
    public UnitSystem profile;
    public UnitValue current;
    /**
     * May be null; a target is then derived from current and goal.
     */
    public UnitValue target;
    /**
     * May be null, in which case a missing target simply equals current.
     */
    public GoalType goal;
    public final int mode;

    public PlanCalculator(int arity, Continuation continuation2, int mode) {
        super(arity, continuation2);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        int selectedMode = this.mode;
        UnitSystem unitSystem = (UnitSystem) obj;
        UnitValue unitValue = (UnitValue) obj2;
        UnitValue unitValue2 = (UnitValue) obj3;
        GoalType answerOption = (GoalType) obj4;
        Continuation continuation2 = (Continuation) obj5;
        // Any mode other than 0 or 1 is rebuilt as mode 2, which invokeSuspend handles in its
        // default branch.
        switch (selectedMode) {
            case 0:
                PlanCalculator planCalculator = new PlanCalculator(5, continuation2, 0);
                planCalculator.profile = unitSystem;
                planCalculator.current = unitValue;
                planCalculator.target = unitValue2;
                planCalculator.goal = answerOption;
                return planCalculator.invokeSuspend(Unit.INSTANCE);
            case 1:
                PlanCalculator planCalculator2 = new PlanCalculator(5, continuation2, 1);
                planCalculator2.profile = unitSystem;
                planCalculator2.current = unitValue;
                planCalculator2.target = unitValue2;
                planCalculator2.goal = answerOption;
                return planCalculator2.invokeSuspend(Unit.INSTANCE);
            default:
                PlanCalculator planCalculator3 = new PlanCalculator(5, continuation2, 2);
                planCalculator3.profile = unitSystem;
                planCalculator3.current = unitValue;
                planCalculator3.target = unitValue2;
                planCalculator3.goal = answerOption;
                return planCalculator3.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        UnitValue resolvedTarget;
        // Each branch runs the same steps and differs only in the lookup table used for the goal.
        switch (this.mode) {
            case 0:
                UnitSystem unitSystem = this.profile;
                UnitValue unitValue4 = this.current;
                UnitValue unitValue5 = this.target;
                GoalType answerOption = this.goal;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failed Result passed as the resume value; invoke always passes Unit.
                kotlin.ResultKt.throwOnFailure(obj);
                // Without an explicit target, derive one from the current value and the goal
                if (unitValue5 == null) {
                    // A null goal yields -1. Otherwise the table value for its ordinal is used: 1,
                    // 2 or 3 for ordinals 0, 1 and 2, and 0 for any later ordinal or for a slot
                    // whose store failed.
                    int goalIndex = answerOption == null ? -1 : GoalSwitchMap.$SwitchMap$app$profile$AnswerOption[answerOption.ordinal()];
                    if (goalIndex == -1) {
                        resolvedTarget = unitValue4;
                    } else if (goalIndex == 1) {
                        resolvedTarget = AppUtils.clampMinImperial(unitValue4);
                    } else if (goalIndex == 2) {
                        resolvedTarget = AppUtils.clampImperialDistance(unitValue4);
                    } else {
                        // Value 0, or anything else outside 1 to 3, throws
                        // NoWhenBranchMatchedException; value 3 keeps current unchanged. Example:
                        // goal ordinal 1 gives 2, so the target becomes
                        // AppUtils.clampImperialDistance(current).
                        if (goalIndex != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        resolvedTarget = unitValue4;
                    }
                    unitValue5 = resolvedTarget;
                }
                // Both values go through the same convertDistance into unitSystem, so a target
                // derived above is converted just like one passed in.
                return new UnitValuePair(unitSystem, AppUtils.convertDistance(unitValue4, unitSystem), AppUtils.convertDistance(unitValue5, unitSystem));
            case 1:
                UnitSystem unitSystem2 = this.profile;
                UnitValue unitValue6 = this.current;
                UnitValue unitValue7 = this.target;
                GoalType answerOption2 = this.goal;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                if (unitValue7 == null) {
                    // Same derivation as mode 0, but indexed through GoalIndexMap, whose entries
                    // decide which AppUtils call, if any, runs.
                    int goalIndex2 = answerOption2 == null ? -1 : GoalIndexMap.$SwitchMap$app$profile$AnswerOption[answerOption2.ordinal()];
                    if (goalIndex2 == -1) {
                        resolvedTarget = unitValue6;
                    } else if (goalIndex2 == 1) {
                        resolvedTarget = AppUtils.clampMinImperial(unitValue6);
                    } else if (goalIndex2 == 2) {
                        resolvedTarget = AppUtils.clampImperialDistance(unitValue6);
                    } else {
                        if (goalIndex2 != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        resolvedTarget = unitValue6;
                    }
                    unitValue7 = resolvedTarget;
                }
                return new UnitValuePair(unitSystem2, AppUtils.convertDistance(unitValue6, unitSystem2), AppUtils.convertDistance(unitValue7, unitSystem2));
            default:
                UnitSystem unitSystem3 = this.profile;
                UnitValue unitValue8 = this.current;
                UnitValue unitValue9 = this.target;
                GoalType answerOption3 = this.goal;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                if (unitValue9 == null) {
                    // Same again through GoalMapping; a table value outside 1 to 3 throws as in
                    // mode 0.
                    int goalIndex3 = answerOption3 == null ? -1 : GoalMapping.$SwitchMap$app$profile$AnswerOption[answerOption3.ordinal()];
                    if (goalIndex3 == -1) {
                        resolvedTarget = unitValue8;
                    } else if (goalIndex3 == 1) {
                        resolvedTarget = AppUtils.clampMinImperial(unitValue8);
                    } else if (goalIndex3 == 2) {
                        resolvedTarget = AppUtils.clampImperialDistance(unitValue8);
                    } else {
                        if (goalIndex3 != 3) {
                            throw new NoWhenBranchMatchedException();
                        }
                        resolvedTarget = unitValue8;
                    }
                    unitValue9 = resolvedTarget;
                }
                return new UnitValuePair(unitSystem3, AppUtils.convertDistance(unitValue8, unitSystem3), AppUtils.convertDistance(unitValue9, unitSystem3));
        }
    }
}
