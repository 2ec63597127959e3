package viewmodel

import androidx.lifecycle.*

import androidx.lifecycle.g0_2
import androidx.lifecycle.i0_2
import lifecycle.viewmodel.creation.e_2
import com.bumptech.glide.c_2
import com.bumptech.glide.f_2
import kotlin.reflect.KClass

object ViewModelFactory : i0_2 {
    /**
     * Extras are ignored; the result depends only on modelClass, passed through f_2.A then c_2.h.
     */
    override fun c(modelClass: KClass<*>, extras: e_2): g0_2 {
        return c_2.h(
            f_2.A(modelClass)
        )
    }
}
