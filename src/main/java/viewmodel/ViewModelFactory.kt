/*
 * Creates every requested ViewModel by passing the model class through f_2.A and then c_2.h,
 * without using the creation extras.
 */
package viewmodel

import androidx.lifecycle.*

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import lifecycle.viewmodel.creation.e_2
import com.bumptech.glide.c_2
import com.bumptech.glide.f_2
import kotlin.reflect.KClass

object ViewModelFactory : ViewModelProvider.Factory {
    override fun c(modelClass: KClass<*>, extras: e_2): ViewModel {
        return c_2.h(
            f_2.A(modelClass)
        )
    }
}
