/*
 * Suspend lambda of a unit system and a value plus a continuation that returns a new UnitValue in
 * that system: invoke copies the two arguments into a fresh instance of the same mode and runs
 * invokeSuspend at once, so it never suspends. Modes 0 and 2 are identical, as are modes 1 and 3.
 */
package app.background;

import app.beatmap.CursorUtil;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import app.helpers.AppUtils;
import units.UnitSystem;
import app.units.UnitValue;
import kotlin.Unit;

/**
 * Converts a value into the given unit system; modes 0 and 2 use AppUtils.convertDistance, modes 1
 * and 3 use CursorUtil.convertHeight.
 */
public final class ScoreCalculator extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    /**
     * Target unit system; it also becomes the system of the returned UnitValue.
     */
    public UnitSystem profile;
    /**
     * Input value, handed unchanged to the converter chosen by mode.
     */
    public UnitValue metrics;
    /**
     * Fixed at construction; invoke rebuilds any mode other than 0, 1 or 2 as mode 3.
     */
    public final int mode;

    public ScoreCalculator(int arity, Continuation continuation2, int mode) {
        super(arity, continuation2);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int selectedMode = this.mode;
        UnitSystem unitSystem = (UnitSystem) obj;
        UnitValue unitValue = (UnitValue) obj2;
        Continuation continuation2 = (Continuation) obj3;
        // A new instance per call keeps each pair of arguments in its own object rather than in
        // this shared one.
        switch (selectedMode) {
            case 0:
                ScoreCalculator scoreCalculator = new ScoreCalculator(3, continuation2, 0);
                scoreCalculator.profile = unitSystem;
                scoreCalculator.metrics = unitValue;
                return scoreCalculator.invokeSuspend(Unit.INSTANCE);
            case 1:
                ScoreCalculator scoreCalculator2 = new ScoreCalculator(3, continuation2, 1);
                scoreCalculator2.profile = unitSystem;
                scoreCalculator2.metrics = unitValue;
                return scoreCalculator2.invokeSuspend(Unit.INSTANCE);
            case 2:
                ScoreCalculator scoreCalculator3 = new ScoreCalculator(3, continuation2, 2);
                scoreCalculator3.profile = unitSystem;
                scoreCalculator3.metrics = unitValue;
                return scoreCalculator3.invokeSuspend(Unit.INSTANCE);
            default:
                ScoreCalculator scoreCalculator4 = new ScoreCalculator(3, continuation2, 3);
                scoreCalculator4.profile = unitSystem;
                scoreCalculator4.metrics = unitValue;
                return scoreCalculator4.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Any mode other than 0, 1 or 2 takes the default branch, which matches mode 1.
        switch (this.mode) {
            case 0:
                UnitSystem unitSystem = this.profile;
                UnitValue unitValue = this.metrics;
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value is a failed Result; invoke passes Unit, so this
                // returns normally.
                kotlin.ResultKt.throwOnFailure(obj);
                // The returned UnitValue pairs the target system with the amount converted by
                // convertDistance.
                return new UnitValue(unitSystem, AppUtils.convertDistance(unitValue, unitSystem));
            case 1:
                UnitSystem unitSystem2 = this.profile;
                UnitValue unitValue2 = this.metrics;
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Same shape, but the amount comes from CursorUtil.convertHeight instead.
                return new UnitValue(unitSystem2, CursorUtil.convertHeight(unitValue2, unitSystem2));
            case 2:
                UnitSystem unitSystem3 = this.profile;
                UnitValue unitValue3 = this.metrics;
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                return new UnitValue(unitSystem3, AppUtils.convertDistance(unitValue3, unitSystem3));
            default:
                UnitSystem unitSystem4 = this.profile;
                UnitValue unitValue4 = this.metrics;
                CoroutineSingletons coroutineSingletons4 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                return new UnitValue(unitSystem4, CursorUtil.convertHeight(unitValue4, unitSystem4));
        }
    }
}
