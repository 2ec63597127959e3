// Library name: a Kotlin class reference (KClass) as com.bumptech.glide.f_2 takes it (its jClass is read).
package reflection

typealias ClassToken = kotlin.reflect.KClass<*>
