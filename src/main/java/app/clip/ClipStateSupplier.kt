package app.clip

import kotlin.jvm.internal.Lambda
import life.enerjoy.justfit.module.profile.photo.PhotoClipFragment

class ClipStateSupplier(private val fragment: PhotoClipFragment, private val type: Int) :
    Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // Types 0 and 1 select g() and e(); any other value falls back to d().
        return when (type) {
            0 -> fragment.T().g()
            1 -> fragment.T().e()
            else -> fragment.T().d()
        }
    }
}
