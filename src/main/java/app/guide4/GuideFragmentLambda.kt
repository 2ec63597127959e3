package app.guide4

import kotlin.jvm.internal.Lambda
import life.enerjoy.justfit.guide.GuideFragment

class GuideFragmentLambda(
    val fragment: GuideFragment,

    val type: Int
     ): Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
         val f = fragment
         // Types 0, 1 and 2 give the activity's view-model store, creation extras and factory; any other type
         // returns the fragment itself.
         when (type) {
             0 -> {
                 return f.requireActivity().viewModelStore
             }

             1 -> {
                 return f.requireActivity().defaultViewModelCreationExtras
             }

             2 -> {
                 return f.requireActivity().defaultViewModelProviderFactory
             }
             else -> {
                 return f
             }
         }
     }
}
