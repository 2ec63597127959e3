package app.guide4

import kotlin.jvm.internal.Lambda

class GuideFragmentProvider(val fragment: GuideRetainFragment, val type: Int)
    : Lambda<Any>(0), () -> Any {

         override fun invoke(): Any {
             val f = fragment
             // Types 0 and 1 give the activity's view-model store and creation extras; every other type, including 2, its factory.
             when (type) {
                 0 -> {
                     return f.requireActivity().viewModelStore
                 }

                 1 -> {
                     return f.requireActivity().defaultViewModelCreationExtras
                 }

                 else -> {
                     return f.requireActivity().defaultViewModelProviderFactory
                 }
             }
         }

}
