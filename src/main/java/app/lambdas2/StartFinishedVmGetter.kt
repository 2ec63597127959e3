/*
 * Returns, per id, the host activity's ViewModelStore (0), default creation extras (1) or default
 * factory (any other); requireActivity throws while the fragment is detached.
 */
package app.lambdas2

import kotlin.Function0
import kotlin.jvm.internal.Lambda

class StartFinishedVmGetter(
    @JvmField val caller: MyPlanStartFinishedFragment,
    @JvmField val id: Int
) : Lambda<Any>(0),Function0<Any> {
    override fun invoke(): Any {
        return when(id){
            0->{
                caller.requireActivity().viewModelStore
            }
            1->{
                caller.requireActivity().defaultViewModelCreationExtras
            }
            else->{
                caller.requireActivity().defaultViewModelProviderFactory
            }
        }
    }
}
