// Library names: short names of AndroidX lifecycle (androidx.lifecycle 2.8.7) that the app's code
// uses; each points at the real class. a0_2 hands on to the real scopes and repeatOnLifecycle;
// LiveData's renamed members are extensions (d getValue, e observe, j postValue, k setValue).
package androidx.lifecycle

import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn

typealias m0_2 = ViewModelStoreOwner

fun <T> LiveData<T>.d(): T? = value
fun <T> LiveData<T>.e(owner: LifecycleOwner, observer: Observer<in T>) = observe(owner, observer)
fun <T> MutableLiveData<T>.j(value: T) = postValue(value)
fun <T> MutableLiveData<T>.k(value: T) { this.value = value }

/** Lifecycle scopes: j lifecycleScope, l viewModelScope, m repeatOnLifecycle (compiled form, with its continuation). */
object a0_2 {
    /** Flow.asLiveData(context) in compiled form: bit 0 of mask leaves the context empty (the timeout stays the default). */
    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun <T> a(flow: kotlinx.coroutines.flow.Flow<T>, context: kotlin.coroutines.CoroutineContext?, mask: Int): LiveData<T> =
        flow.asLiveData(if (mask and 1 != 0 || context == null) kotlin.coroutines.EmptyCoroutineContext else context)

    @JvmStatic fun j(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
    /** Lifecycle.coroutineScope (app.media.PlayerController's position updates run in its lifecycle's scope). */
    @JvmStatic fun i(lifecycle: Lifecycle): LifecycleCoroutineScope = lifecycle.coroutineScope

    @JvmStatic fun l(viewModel: ViewModel): CoroutineScope = viewModel.viewModelScope

    /** k: the owner's SavedStateHandlesVM (lifecycle's internal savedStateHandlesVM, which SavedStateHandlesProvider's viewModel lazy reads). */
    @JvmStatic
    @Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
    fun k(owner: ViewModelStoreOwner): ViewModel = owner.savedStateHandlesVM

    /** createSavedStateHandle: the SavedStateHandle that a view-model initializer's extras give. */
    @JvmStatic fun d(extras: androidx.lifecycle.viewmodel.CreationExtras): SavedStateHandle = extras.createSavedStateHandle()

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun m(owner: LifecycleOwner, state: Lifecycle.State, block: Any, continuation: Continuation<*>): Any? {
        val repeat: suspend () -> Unit = { owner.repeatOnLifecycle(state, block as suspend CoroutineScope.() -> Unit) }
        return repeat.startCoroutineUninterceptedOrReturn(continuation as Continuation<Unit>)
    }

    /** The same called from Kotlin suspend code (review's app.workout.review.WorkoutDoneReviewCoroutine): repeatOnLifecycle. */
    @JvmStatic
    @JvmName("mSuspend")
    @Suppress("UNCHECKED_CAST")
    suspend fun m(owner: LifecycleOwner, state: Lifecycle.State, block: Any) =
        owner.repeatOnLifecycle(state, block as suspend CoroutineScope.() -> Unit)
}

/** HasDefaultViewModelProviderFactory.d = defaultViewModelProviderFactory. */
fun HasDefaultViewModelProviderFactory.d(): ViewModelProvider.Factory = defaultViewModelProviderFactory

// LiveData f observeForever, i removeObserver; S ProcessLifecycleOwner (S.w the owner, f its
// lifecycle, l addObserver).
fun <T> LiveData<T>.f(observer: Observer<in T>) = observeForever(observer)
fun <T> LiveData<T>.i(observer: Observer<in T>) = removeObserver(observer)

object S {
    val w: LifecycleOwner get() = ProcessLifecycleOwner.get()
}
val LifecycleOwner.f: Lifecycle get() = lifecycle
fun Lifecycle.l(observer: LifecycleObserver) = addObserver(observer)
/** LifecycleOwner's short member j() = getLifecycle (PreviewTransform adds its cleanup observer to the view's lifecycle). */
fun LifecycleOwner.j(): Lifecycle = lifecycle

/** d0_2() = a new, empty SavedStateHandle. */
fun d0_2(): SavedStateHandle = SavedStateHandle()

// Stand-in: lifecycle's internal DispatchQueue (PlayerDelegate kind 7 holds one; nothing calls it).
class k0_2

/** A view-model lazy's producers in compiled form: g viewModelStore, e defaultViewModelCreationExtras (d the factory, above). */
fun ViewModelStoreOwner.g(): ViewModelStore = viewModelStore
fun HasDefaultViewModelProviderFactory.e(): androidx.lifecycle.viewmodel.CreationExtras = defaultViewModelCreationExtras

/** Lifecycle's short field e is its current state. */
val Lifecycle.e: Lifecycle.State get() = currentState
