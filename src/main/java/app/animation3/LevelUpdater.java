/*
 * Coroutine body with three variants that share Object-typed fields. Variants 0 and 1 launch five
 * BodyPartAnimationJob children on the receiver scope, all sharing one Set and one TweenSpec, with
 * job indices 0 to 4 and 5 to 9 respectively. Variant 2 launches nothing: it reads an elapsed
 * value and steps seven integer counters through ordered stages. Each counter moves only from its
 * exact preceding stage, so a repeated call with the same elapsed value changes nothing, and no
 * counter ever moves back here.
 */
package app.animation3;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.MutableIntState;

import kotlinx.coroutines.CoroutineScope;
import app.coroutine.context.DelayUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import androidx.compose.animation.core.Animatable;
import androidx.compose.animation.core.TweenSpec;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LevelUpdater extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Variants 0 and 1: receiver CoroutineScope, set by create. Variant 2: the elapsed-time
     * MutableState, set by its constructor and carried over by create.
     */
    public Object scope;
    public final Object set;
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final Object fifth;
    /**
     * Variants 0 and 1 keep the shared TweenSpec here, not an Animatable; variant 2 keeps the
     * seventh counter.
     */
    public final Object sixth;
    /**
     * Selects the branch in create, invoke and invokeSuspend; the first constructor always sets 2,
     * and the second takes it from the caller.
     */
    public final int variant;

    /**
     * Variant 2 only: scope holds the elapsed-time MutableState, and set through sixth hold the
     * seven MutableIntState counters in order.
     */
    public LevelUpdater(MutableState mutableState, MutableIntState textEditor, MutableIntState textEditor2, MutableIntState textEditor3, MutableIntState textEditor4, MutableIntState textEditor5, MutableIntState textEditor6, MutableIntState textEditor7, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.variant = 2;
        this.scope = mutableState;
        this.set = textEditor;
        this.first = textEditor2;
        this.second = textEditor3;
        this.third = textEditor4;
        this.fourth = textEditor5;
        this.fifth = textEditor6;
        this.sixth = textEditor7;
    }

    /**
     * Meant for variants 0 and 1: the default branches cast these fields to MutableState types,
     * which this constructor does not store. scope stays unset here until create assigns it.
     */
    public LevelUpdater(Set set, Animatable animatedFloat, TweenSpec tweenSpec, Animatable animatedFloat2, Animatable animatedFloat3, Animatable animatedFloat4, Animatable animatedFloat5, kotlin.coroutines.Continuation continuation2, int variant) {
        super(2, continuation2);
        this.variant = variant;
        this.set = set;
        this.first = animatedFloat;
        // The TweenSpec is stored in sixth, out of parameter order, and both create and
        // invokeSuspend read it back from sixth.
        this.sixth = tweenSpec;
        this.second = animatedFloat2;
        this.third = animatedFloat3;
        this.fourth = animatedFloat4;
        this.fifth = animatedFloat5;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        switch (this.variant) {
            case 0:
                // Rebuilding through the same constructor keeps the TweenSpec in sixth and the
                // variant fixed, then binds the new receiver scope.
                LevelUpdater levelUpdater = new LevelUpdater((Set) this.set, (Animatable) this.first, (TweenSpec) this.sixth, (Animatable) this.second, (Animatable) this.third, (Animatable) this.fourth, (Animatable) this.fifth, continuation2, 0);
                levelUpdater.scope = obj;
                return levelUpdater;

            case 1:
                LevelUpdater levelUpdater2 = new LevelUpdater((Set) this.set, (Animatable) this.first, (TweenSpec) this.sixth, (Animatable) this.second, (Animatable) this.third, (Animatable) this.fourth, (Animatable) this.fifth, continuation2, 1);
                levelUpdater2.scope = obj;
                return levelUpdater2;

            default:
                // Variant 2 ignores obj as receiver and carries its MutableState across in scope
                // instead.
                return new LevelUpdater((MutableState) this.scope, (MutableIntState) this.set, (MutableIntState) this.first, (MutableIntState) this.second, (MutableIntState) this.third, (MutableIntState) this.fourth, (MutableIntState) this.fifth, (MutableIntState) this.sixth, continuation2);
        }
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // All three branches do the same create and invokeSuspend with Unit. obj is cast to
        // CoroutineScope even for variant 2, whose create then ignores it.
        switch (this.variant) {
            case 0:
                return ((LevelUpdater) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);

            case 1:
                return ((LevelUpdater) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);

            default:
                return ((LevelUpdater) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.variant) {
            case 0:
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                // Rethrows a failure result; no branch suspends, so each one returns Unit
                // directly.
                kotlin.ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope = (CoroutineScope) this.scope;
                // Five jobs share the Set and the TweenSpec; each gets its own Animatable and an
                // index from 0 to 4.
                DelayUtils.launch(coroutineScope, null, null, new BodyPartAnimationJob((Set) this.set, (Animatable) this.first, (TweenSpec) this.sixth, null, 0), 3);
                DelayUtils.launch(coroutineScope, null, null, new BodyPartAnimationJob((Set) this.set, (Animatable) this.second, (TweenSpec) this.sixth, null, 1), 3);
                DelayUtils.launch(coroutineScope, null, null, new BodyPartAnimationJob((Set) this.set, (Animatable) this.third, (TweenSpec) this.sixth, null, 2), 3);
                DelayUtils.launch(coroutineScope, null, null, new BodyPartAnimationJob((Set) this.set, (Animatable) this.fourth, (TweenSpec) this.sixth, null, 3), 3);
                DelayUtils.launch(coroutineScope, null, null, new BodyPartAnimationJob((Set) this.set, (Animatable) this.fifth, (TweenSpec) this.sixth, null, 4), 3);
                return Unit.INSTANCE;

            case 1:
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                CoroutineScope coroutineScope2 = (CoroutineScope) this.scope;
                // Same pattern as variant 0, with indices 5 to 9 so the two variants never pass
                // the same index to BodyPartAnimationJob.
                DelayUtils.launch(coroutineScope2, null, null, new BodyPartAnimationJob((Set) this.set, (Animatable) this.first, (TweenSpec) this.sixth, null, 5), 3);
                DelayUtils.launch(coroutineScope2, null, null, new BodyPartAnimationJob((Set) this.set, (Animatable) this.second, (TweenSpec) this.sixth, null, 6), 3);
                DelayUtils.launch(coroutineScope2, null, null, new BodyPartAnimationJob((Set) this.set, (Animatable) this.third, (TweenSpec) this.sixth, null, 7), 3);
                DelayUtils.launch(coroutineScope2, null, null, new BodyPartAnimationJob((Set) this.set, (Animatable) this.fourth, (TweenSpec) this.sixth, null, 8), 3);
                DelayUtils.launch(coroutineScope2, null, null, new BodyPartAnimationJob((Set) this.set, (Animatable) this.fifth, (TweenSpec) this.sixth, null, 9), 3);
                return Unit.INSTANCE;

            default:
                CoroutineSingletons coroutineSingletons3 = CoroutineSingletons.COROUTINE_SUSPENDED;
                kotlin.ResultKt.throwOnFailure(obj);
                // Seven counters are advanced synchronously from one elapsed reading. Over all
                // calls their maximum stages are 3, 2, 3, 4, 3, 3 and 1 in order.
                MutableState mutableState = (MutableState) this.scope;
                MutableIntState textEditor = (MutableIntState) this.set;
                MutableIntState textEditor2 = (MutableIntState) this.first;
                MutableIntState textEditor3 = (MutableIntState) this.second;
                MutableIntState textEditor4 = (MutableIntState) this.third;
                MutableIntState textEditor5 = (MutableIntState) this.fourth;
                MutableIntState textEditor6 = (MutableIntState) this.fifth;
                MutableIntState textEditor7 = (MutableIntState) this.sixth;
                // Thresholds are checked in ascending order, and elapsed is re-read before each
                // check. A single call with a large value therefore cascades several stages: from
                // all zeros, 7000 leaves the counters at 3, 2, 3, 2, 0, 0, 0.
                Number elapsed = (Number) mutableState.getValue();
                // Elapsed is read through Number.longValue, so any boxed numeric type works. A
                // first call at 0 already moves counter 1 to stage 1, and a negative value moves
                // nothing.
                if (elapsed.longValue() >= 0 && textEditor.getIntValue() == 0) {
                    textEditor.setIntValue(1);
                }
                Number elapsed2 = (Number) mutableState.getValue();
                if (elapsed2.longValue() >= 1400 && textEditor.getIntValue() == 1) {
                    textEditor.setIntValue(2);
                }
                Number elapsed3 = (Number) mutableState.getValue();
                // From 1750 two counters move in one step: counter 1 goes from 2 to 3, and counter
                // 2 starts at 1.
                if (elapsed3.longValue() >= 1750) {
                    if (textEditor.getIntValue() == 2) {
                        textEditor.setIntValue(3);
                    }
                    if (textEditor2.getIntValue() == 0) {
                        textEditor2.setIntValue(1);
                    }
                }
                Number elapsed4 = (Number) mutableState.getValue();
                // At 3700 counter 2 finishes at 2 while counter 3 starts; counter 3 then needs
                // 5766 and 6300 for its next two stages.
                if (elapsed4.longValue() >= 3700) {
                    if (textEditor2.getIntValue() == 1) {
                        textEditor2.setIntValue(2);
                    }
                    if (textEditor3.getIntValue() == 0) {
                        textEditor3.setIntValue(1);
                    }
                }
                Number elapsed5 = (Number) mutableState.getValue();
                if (elapsed5.longValue() >= 5766 && textEditor3.getIntValue() == 1) {
                    textEditor3.setIntValue(2);
                }
                Number elapsed6 = (Number) mutableState.getValue();
                if (elapsed6.longValue() >= 5800 && textEditor4.getIntValue() == 0) {
                    textEditor4.setIntValue(1);
                }
                Number elapsed7 = (Number) mutableState.getValue();
                if (elapsed7.longValue() >= 6300) {
                    // This step needs counter 3 to reach 2, which the 5766 check above does in the
                    // same call, so that check must stay before this one.
                    if (textEditor3.getIntValue() == 2) {
                        textEditor3.setIntValue(3);
                    }
                    if (textEditor4.getIntValue() == 1) {
                        textEditor4.setIntValue(2);
                    }
                }
                Number elapsed8 = (Number) mutableState.getValue();
                // Counter 4 reaches 3 here, before the 9533 check that requires 3. From all zeros,
                // one call at 9600 leaves the counters at 3, 2, 3, 4, 1, 0, 0.
                if (elapsed8.longValue() >= 8766 && textEditor4.getIntValue() == 2) {
                    textEditor4.setIntValue(3);
                }
                Number elapsed9 = (Number) mutableState.getValue();
                if (elapsed9.longValue() >= 8800 && textEditor5.getIntValue() == 0) {
                    textEditor5.setIntValue(1);
                }
                Number elapsed10 = (Number) mutableState.getValue();
                if (elapsed10.longValue() >= 9533 && textEditor4.getIntValue() == 3) {
                    textEditor4.setIntValue(4);
                }
                Number elapsed11 = (Number) mutableState.getValue();
                if (elapsed11.longValue() >= 11949 && textEditor5.getIntValue() == 1) {
                    textEditor5.setIntValue(2);
                }
                Number elapsed12 = (Number) mutableState.getValue();
                if (elapsed12.longValue() >= 12100 && textEditor6.getIntValue() == 0) {
                    textEditor6.setIntValue(1);
                }
                Number elapsed13 = (Number) mutableState.getValue();
                // Counter 6 starts at 12100 just above, so one call at 12816 or more takes it to 2
                // and counter 5 to 3 together.
                if (elapsed13.longValue() >= 12816) {
                    if (textEditor5.getIntValue() == 2) {
                        textEditor5.setIntValue(3);
                    }
                    if (textEditor6.getIntValue() == 1) {
                        textEditor6.setIntValue(2);
                    }
                }
                Number elapsed14 = (Number) mutableState.getValue();
                if (elapsed14.longValue() >= 15250 && textEditor6.getIntValue() == 2) {
                    textEditor6.setIntValue(3);
                }
                Number elapsed15 = (Number) mutableState.getValue();
                // Counter 7 only ever reaches 1; there is no later stage for it in this branch.
                if (elapsed15.longValue() >= 15400 && textEditor7.getIntValue() == 0) {
                    textEditor7.setIntValue(1);
                }
                return Unit.INSTANCE;
        }
    }
}
