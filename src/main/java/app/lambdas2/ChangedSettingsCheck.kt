/*
 * Decides whether the settings passed in differ from those saved in UserPrefs, as a four-argument
 * suspend lambda. invoke builds a fresh instance around the caller's continuation, copies the
 * three arguments into its fields, then runs invokeSuspend at once, which returns a Boolean
 * without ever suspending.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")
package app.lambdas2

import android.support.v4.media.session.a_2
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function4
import kotlin.coroutines.Continuation
import app.user.TrainingEachTimeType
import app.user.UserPrefs

class ChangedSettingsCheck(
    arity: Int,
    completion: Continuation<Any?>?
) : SuspendLambda(arity, completion), Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Filled by invoke on the fresh instance just before invokeSuspend reads it; a default
     * instance leaves all three null.
     */
    @JvmField
    var selectedAreas: Set<*>? = null
    @JvmField
    var mode: TrainingEachTimeType? = null
    @JvmField
    var focusTypes: Set<*>? = null

    /** The check in source form (coroutines.SuspendTransform mode 1): invoke with the caller's continuation. */
    suspend fun check(areas: Any?, mode: Any?, focusTypes: Any?): Any? =
        kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn { continuation -> invoke(areas, mode, focusTypes, continuation) }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        val areas = p1 as Set<*>?
        val eachTimeType = p2 as TrainingEachTimeType?
        val types = p3 as Set<*>?
        val completion = p4 as Continuation<Any?>?
        val check = ChangedSettingsCheck(4, completion)
        check.selectedAreas = areas
        check.mode = eachTimeType
        check.focusTypes = types
        return check.invokeSuspend(Result.success(Unit))
    }

    // True when the chosen settings differ from the saved ones.
    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val selectedAreas = this.selectedAreas
        val mode = this.mode
        val focusTypes = this.focusTypes
        a_2.B(result)
        // Sets compare by content after the saved lists pass through toSet, so saved [A, A] equals
        // selected {A}. The mode compares by identity. A null selection never equals a saved set,
        // so it counts as changed.
        return selectedAreas != UserPrefs.getUserInjuriesAreas().toSet()
                || mode !== UserPrefs.getUserWorkoutsEachTimeType()
                || focusTypes != UserPrefs.getUserExerciseParts().toSet()
    }
}
