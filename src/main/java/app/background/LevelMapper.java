/*
 * Suspend lambda that turns a float weight and an int age into one of six BodyType levels: invoke
 * stores them in a fresh instance and runs invokeSuspend at once, which scores them linearly and
 * picks a level by rounded range.
 */
package app.background;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function3;
import profile.BodyType;
import app.util5.ColorRounding;
import kotlin.Unit;

public final class LevelMapper extends SuspendLambda implements Function3<Object, Object, Object, Object> {
    public float weight;
    public int age;

    public LevelMapper(int arity, Continuation continuation2) {
        super(arity, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        float floatValue = ((Number) obj).floatValue();
        int intValue = ((Number) obj2).intValue();
        Continuation continuation2 = (Continuation) obj3;
        LevelMapper levelMapper = new LevelMapper(3, continuation2);
        levelMapper.weight = floatValue;
        levelMapper.age = intValue;
        return levelMapper.invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        float weight = this.weight;
        int age = this.age;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Weighted score of both inputs, capped at 99
        float score = age * 0.23f + (weight * 1.2f + 0.0f) - 0 * 10.8f - 5.4f;
        if (score > 99.0f) {
            score = 99.0f;
        }
        // Only a NaN weight can make the score NaN, since age is an int; it maps to Level2 before
        // rounding.
        if (Float.isNaN(score)) {
            return BodyType.Level2;
        }
        int rounded = ColorRounding.round(score);
        // The left test never holds for an int, so rounded values of 15 or less, negatives
        // included, give Level0; then 16 to 20 give Level1, 21 to 25 Level2, 26 to 30 Level3, 31
        // to 40 Level4, and 41 up to the cap Level5. The 23.2 example lands in Level2.
        if (Integer.MIN_VALUE > rounded || rounded >= 16) {
            if (15 <= rounded && rounded < 21) {
                return BodyType.Level1;
            }
            if (21 <= rounded && rounded < 26) {
                return BodyType.Level2;
            }
            if (26 <= rounded && rounded < 31) {
                return BodyType.Level3;
            }
            if (31 <= rounded && rounded < 41) {
                return BodyType.Level4;
            }
            return BodyType.Level5;
        }
        return BodyType.Level0;
    }
}
