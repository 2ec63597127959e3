/*
 * Coroutine body that, run on a CoroutineScope, starts ten child jobs, one per captured
 * Animatable, and then returns Unit without suspending itself. The first job is an
 * AnimationSequence2 that also receives the Function0 callback; the other nine are
 * AnimationSequence jobs, each with its own index. create builds a fresh instance from the same
 * captured references and binds the receiver scope. invoke chains create and invokeSuspend, so
 * scope must be set before the body reads it.
 */
package app.animation3;

import androidx.compose.animation.core.Animatable;

import kotlinx.coroutines.CoroutineScope;
import app.coroutine.context.DelayUtils;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CollectorLauncher extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
    /**
     * Receiver CoroutineScope, assigned only by create; an instance made directly by the
     * constructor has it null until then.
     */
    public Object scope;
    public final Animatable first;
    /**
     * Callback that only the first job, the AnimationSequence2, receives.
     */
    public final Function0 second;
    public final Animatable third;
    public final Animatable fourth;
    public final Animatable fifth;
    public final Animatable sixth;
    public final Animatable seventh;
    public final Animatable eighth;
    public final Animatable ninth;
    public final Animatable tenth;
    public final Animatable eleventh;

    public CollectorLauncher(Animatable animatedFloat, Function0 function0, Animatable animatedFloat2, Animatable animatedFloat3, Animatable animatedFloat4, Animatable animatedFloat5, Animatable animatedFloat6, Animatable animatedFloat7, Animatable animatedFloat8, Animatable animatedFloat9, Animatable animatedFloat10, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.first = animatedFloat;
        this.second = function0;
        this.third = animatedFloat2;
        this.fourth = animatedFloat3;
        this.fifth = animatedFloat4;
        this.sixth = animatedFloat5;
        this.seventh = animatedFloat6;
        this.eighth = animatedFloat7;
        this.ninth = animatedFloat8;
        this.tenth = animatedFloat9;
        this.eleventh = animatedFloat10;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        // Each run gets a new instance with its own continuation, while the Animatable and
        // callback references are passed along unchanged.
        CollectorLauncher collectorLauncher = new CollectorLauncher(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, this.eighth, this.ninth, this.tenth, this.eleventh, continuation2);
        collectorLauncher.scope = obj;
        return collectorLauncher;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Binds obj as the receiver scope, then starts the body with Unit as the initial result.
        return ((CollectorLauncher) create((CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineScope coroutineScope = (CoroutineScope) this.scope;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the body is resumed with a failure result; the body has no suspension point
        // of its own, so this is its only result check.
        kotlin.ResultKt.throwOnFailure(obj);
        // The body makes ten launch calls in a row on the same scope and then returns Unit without
        // waiting on any of them itself.
        DelayUtils.launch(coroutineScope, null, null, new AnimationSequence2(this.first, this.second, null, 0), 3);
        DelayUtils.launch(coroutineScope, null, null, new AnimationSequence(this.third, null, 1), 3);
        DelayUtils.launch(coroutineScope, null, null, new AnimationSequence(this.fourth, null, 2), 3);
        DelayUtils.launch(coroutineScope, null, null, new AnimationSequence(this.fifth, null, 3), 3);
        DelayUtils.launch(coroutineScope, null, null, new AnimationSequence(this.sixth, null, 4), 3);
        DelayUtils.launch(coroutineScope, null, null, new AnimationSequence(this.seventh, null, 5), 3);
        DelayUtils.launch(coroutineScope, null, null, new AnimationSequence(this.eighth, null, 6), 3);
        DelayUtils.launch(coroutineScope, null, null, new AnimationSequence(this.ninth, null, 7), 3);
        DelayUtils.launch(coroutineScope, null, null, new AnimationSequence(this.tenth, null, 8), 3);
        // The AnimationSequence indices run 1 through 8, and this last one takes 0, the same index
        // the first AnimationSequence2 job gets.
        DelayUtils.launch(coroutineScope, null, null, new AnimationSequence(this.eleventh, null, 0), 3);
        return Unit.INSTANCE;
    }
}
