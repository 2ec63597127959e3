package app.guide4

import kotlin.jvm.internal.Lambda

class WaitFragmentProvider(val fragment: GuideWaitRetainFragment, val type: Int)
    : Lambda<Any>(0), () -> Any {

         override fun invoke(): Any {
             val f = fragment
             // Types 0 and 1 map to g() and e(); every other type, including 2, returns d().
             when (type) {
                 0 -> {
                     return tracking3.T().g()
                 }

                 1 -> {
                     return tracking3.T().e()
                 }

                 else -> {
                     return tracking3.T().d()
                 }
             }
         }

}
