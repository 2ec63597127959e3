package app.clip

import kotlin.jvm.internal.Lambda
import life.enerjoy.justfit.module.profile.photo.PhotoClipFragment

class ClipStateSupplier(private val fragment: PhotoClipFragment, private val type: Int) :
    Lambda<Any?>(0), Function0<Any?> {

    override fun invoke(): Any? {
        // Types 0 and 1 select the host activity's view model store and creation extras; any other value gives its factory.
        return when (type) {
            0 -> fragment.requireActivity().viewModelStore
            1 -> fragment.requireActivity().defaultViewModelCreationExtras
            else -> fragment.requireActivity().defaultViewModelProviderFactory
        }
    }
}
