package app.guide4

import kotlin.jvm.internal.Lambda
import life.enerjoy.justfit.guide.GuideFragment

class GuideFragmentLambda(
    val fragment: GuideFragment,

    val type: Int
     ): Lambda<Any>(0), () -> Any {

    override fun invoke(): Any {
         val f = fragment
         // Types 0, 1 and 2 each return a different value from tracking3.T(); any other type
         // returns the fragment itself.
         when (type) {
             0 -> {
                 return tracking3.T().g()
             }

             1 -> {
                 return tracking3.T().e()
             }

             2 -> {
                 return tracking3.T().d()
             }
             else -> {
                 return f
             }
         }
     }
}
