// ContinuationImpl (Hb.c_2) is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS", "EXPOSED_PARAMETER_TYPE")

package app.myplan

import kotlin.jvm.internal.F_2

/**
 * Continuation state of [MyPlanLoader.syncPlans].
 */
class ResumeState(val loader: MyPlanLoader, completion: kotlin.coroutines.jvm.internal.ContinuationImpl?) :
    kotlin.coroutines.jvm.internal.ContinuationImpl(completion) {

    var funcRef: F_2? = null
    var label: Int = 0
    var result: Any? = null
    var savedLabel: Int = 0
    var savedState: Int = 0
    var tag: String? = null

    /**
     * Stores the result and sets the top bit of label (label or Int.MIN_VALUE, so 1 becomes
     * -2147483647) before calling syncPlans again with this state.
     */
    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result
        this.label = this.label or Int.MIN_VALUE
        return loader.syncPlans(this)
    }
}
