/*
 * Returns the host activity's view-model store, creation extras or provider factory, where the
 * index pairs 0/3, 1/4 and 2/5 give the same result and any other index returns the fragment.
 */
package app.lambdas2

import life.enerjoy.justfit.feature.myplan.MyPlanDetailFragment

class ViewModelAccessor(val fragment: MyPlanDetailFragment, val index: Int) : () -> Any? {
    override fun invoke(): Any {
        return when (index) {
            0, 3 -> fragment.requireActivity().viewModelStore
            1, 4 -> fragment.requireActivity().defaultViewModelCreationExtras
            2, 5 -> fragment.requireActivity().defaultViewModelProviderFactory
            else -> fragment
        }
    }
}
