/*
 * Suspend lambda of two values plus a continuation that picks between two BodyType values: invoke
 * copies its arguments into a new instance of the same mode and runs invokeSuspend at once, which
 * returns the second value unless it is null, and otherwise the first. Both modes behave the same,
 * and nothing here suspends, so the result is returned directly.
 */
package app.background;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import profile.BodyType;
import kotlin.Unit;

public final class FitnessChoiceSelector extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public BodyType first;
    public BodyType second;
    /**
     * Mode 0 or anything else; invoke passes it on to the copy and turns every mode other than 0
     * into 1.
     */
    public final int mode;

    public FitnessChoiceSelector(int arity, Continuation continuation2, int mode) {
        super(arity, continuation2);
        this.mode = mode;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        int selectedMode = this.mode;
        BodyType bodyType = (BodyType) obj;
        BodyType bodyType2 = (BodyType) obj2;
        Continuation continuation2 = (Continuation) obj3;
        // A fresh instance per call keeps first and second tied to that one invocation, so this
        // object's own fields are never overwritten.
        switch (selectedMode) {
            case 0:
                FitnessChoiceSelector fitnessChoiceSelector = new FitnessChoiceSelector(3, continuation2, 0);
                fitnessChoiceSelector.first = bodyType;
                fitnessChoiceSelector.second = bodyType2;
                return fitnessChoiceSelector.invokeSuspend(Unit.INSTANCE);
            default:
                FitnessChoiceSelector fitnessChoiceSelector2 = new FitnessChoiceSelector(3, continuation2, 1);
                fitnessChoiceSelector2.first = bodyType;
                fitnessChoiceSelector2.second = bodyType2;
                return fitnessChoiceSelector2.invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        BodyType bodyType = this.first;
        BodyType bodyType2 = this.second;
        switch (this.mode) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows if the resume value is a failed Result; invoke passes Unit, so this
                // returns normally.
                kotlin.ResultKt.throwOnFailure(obj);
                // Example: first Level1 and second null give Level1; second Level3 gives Level3;
                // both null give null.
                if (bodyType2 != null) {
                    bodyType = bodyType2;
                }
                return bodyType;
            default:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                if (bodyType2 != null) {
                    bodyType = bodyType2;
                }
                return bodyType;
        }
    }
}
