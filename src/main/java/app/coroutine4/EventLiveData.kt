/*
 * Extends MutableLiveData with five behaviours, one chosen by the constructor and kept in mode,
 * each with its own bookkeeping in the untyped state field: a source map for merging, a
 * BillingDataSource, a set of PendingObserver wrappers, a version counter or a pending flag. Every
 * override switches on mode and casts state back to the type that mode stored, so observe,
 * removeObserver, setValue and postValue must agree on that type. In the version and one-time
 * modes, observe wraps the caller's observer and records the wrapper in wrappers so removeObserver
 * can find it by the original observer.
 */
package app.coroutine4

import androidx.lifecycle.K_2
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import app.config3.TagLogger
import app.mainthread.MainThreadHelper
import app.ui.callbacks.EventObserver
import app.ui.callbacks.PendingObserver
import app.util.Logger2
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.launch

/**
 * LiveData whose behaviour is selected by [mode]: merging other sources, refreshing billing data
 * while active, multi-observer events, versioned events or single events.
 */
open class EventLiveData<T> : MutableLiveData<T> {
    /**
     * Fixed at construction; selects the branch every override takes.
     */
    val mode: Int
    /**
     * Its runtime type depends on mode and each branch casts it back, so it must only ever hold
     * the type its mode expects.
     */
    var state: Any?

    constructor(value: T) : super(value) {
        mode = MODE_COROUTINES
        state = y.f_2<LiveData<*>, K_2<*>?>()
    }

    /**
     * Keeps dataSource in state so onActive can refresh purchases from it.
     */
    constructor(productInfo: T, dataSource: BillingDataSource) : super(productInfo) {
        mode = MODE_BILLING
        state = dataSource
    }

    /**
     * Mode 0 has no branch here and, like any unknown value, gets the source map from the else
     * branch.
     */
    constructor(mode: Int) : super() {
        this.mode = mode
        state = when (mode) {
            MODE_COROUTINES -> y.f_2<LiveData<*>, K_2<*>?>()
            MODE_SINGLE -> HashSet<PendingObserver>()
            // The counter starts at START_VERSION, 0, and setValue increments it before each
            // delivery.
            MODE_VERSION -> AtomicInteger(START_VERSION)

            MODE_ONE_TIME -> AtomicBoolean(false)

            else -> y.f_2<LiveData<*>, K_2<*>?>()
        }
    }

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        when (mode) {
            MODE_COROUTINES -> super.observe(owner, observer)
            MODE_BILLING -> super.observe(owner, observer)
            // A second registration of the same observer instance, compared by identity, is
            // ignored; otherwise the observer is wrapped in a PendingObserver that setValue marks.
            MODE_SINGLE -> {
                @Suppress("UNCHECKED_CAST") val observers = state as HashSet<PendingObserver>
                val existing = observers.find { pending -> pending.observer === observer }
                if (existing == null) {
                    val pendingObserver = PendingObserver(observer)
                    observers.add(pendingObserver)
                    // Only the wrapper is registered with LiveData, so removal has to go through
                    // the set to find it.
                    super.observe(owner, pendingObserver)
                }
            }

            // Each call makes a new EventObserver, so observing twice registers two wrappers, both
            // listed under the same key for removal.
            MODE_VERSION -> {
                val wrapper: Observer<in T> = EventObserver(this, observer)
                wrappers.getOrPut(observer) { mutableListOf() }.add(wrapper)
                super.observe(owner, wrapper)
            }

            // All wrappers share one pending flag, so with several observers whichever runs first
            // on a new value clears it and the rest skip that value.
            MODE_ONE_TIME -> {
                if (hasActiveObservers() && TagLogger.enabled) {
                    Logger2.instance.log("SingleLiveEvent")
                }
                val versionObserver = Observer<T> { value ->
                    // compareAndSet clears the pending flag in the same step that checks it, so
                    // one pending value is delivered at most once.
                    if ((isPending as AtomicBoolean).compareAndSet(true, false)) {
                        observer.onChanged(value)
                    }
                }
                // Recorded under the caller's observer because the caller never holds this lambda
                // and could not otherwise remove it.
                wrappers.getOrPut(observer) { mutableListOf() }.add(versionObserver)
                super.observe(owner, versionObserver)
            }

            else -> super.observe(owner, observer)
        }
    }

    override fun observeForever(observer: Observer<in T>) {
        when (mode) {
            MODE_COROUTINES -> super.observeForever(observer)
            MODE_BILLING -> super.observeForever(observer)
            MODE_SINGLE -> {
                @Suppress("UNCHECKED_CAST") val observers = state as HashSet<PendingObserver>
                val existing = observers.find { pending -> pending.observer === observer }
                if (existing == null) {
                    val pendingObserver = PendingObserver(observer)
                    observers.add(pendingObserver)
                    super.observeForever(pendingObserver)
                }
            }

            // Observers added forever in the version and one-time modes get no wrapper, so they
            // receive every value regardless of the counter or pending flag.
            MODE_VERSION -> super.observeForever(observer)

            MODE_ONE_TIME -> super.observeForever(observer)

            else -> super.observeForever(observer)
        }
    }

    override fun onActive() {
        when (mode) {
            MODE_COROUTINES -> {
                @Suppress("UNCHECKED_CAST") val sources: y.f_2<LiveData<*>, K_2<*>?> = state as y.f_2<LiveData<*>, K_2<*>?>
                // Entries added by addSource while no observer was active are handled here; a null
                // entry value makes !! throw NullPointerException.
                for ((_, value) in sources) {
                    value!!.a()
                }
            }

            // Runs each time the active-observer count goes from zero to one, and every such time
            // launches a new refreshPurchases coroutine in the data source's scope without waiting
            // for it.
            MODE_BILLING -> {
                val dataSource: BillingDataSource = state as BillingDataSource
                dataSource.scope.launch {
                    dataSource.refreshPurchases()
                }
            }

            MODE_SINGLE -> {}
            MODE_VERSION -> {}

            MODE_ONE_TIME -> {}


        }
    }

    override fun onInactive() {
        when (mode) {
            MODE_COROUTINES -> {
                @Suppress("UNCHECKED_CAST") val sources: y.f_2<LiveData<*>, K_2<*>?> = state as y.f_2<LiveData<*>, K_2<*>?>
                for ((_, value) in sources) {
                    // Walks the same entries as onActive, with the same requirement that no entry
                    // value is null.
                    value!!.a.removeObserver(value)
                }
            }

            MODE_BILLING -> {}
            MODE_SINGLE -> {}
            MODE_VERSION -> {}

            MODE_ONE_TIME -> {}


        }
    }

    override fun removeObserver(observer: Observer<in T>) {
        when (mode) {
            MODE_COROUTINES -> super.removeObserver(observer)
            MODE_BILLING -> super.removeObserver(observer)
            MODE_SINGLE -> {
                @Suppress("UNCHECKED_CAST") val observers = state as HashSet<PendingObserver>
                // The caller may pass the PendingObserver itself or the observer it wraps; the
                // wrapper is removed directly, the wrapped observer is matched by equality and
                // only its first wrapper is removed.
                if (observer is PendingObserver && observers.remove(observer)) {
                    super.removeObserver(observer)
                    return
                }
                val iterator = observers.iterator()
                while (iterator.hasNext()) {
                    val wrapper = iterator.next()
                    if (wrapper.observer == observer) {
                        iterator.remove()
                        super.removeObserver(wrapper)
                        break
                    }
                }
            }

            MODE_VERSION -> removeWrapped(observer)

            MODE_ONE_TIME -> removeWrapped(observer)

            else -> super.removeObserver(observer)
        }
    }

    /** Removes [observer] together with any wrappers that observe made for it. */
    private fun removeWrapped(observer: Observer<in T>) {
        for (wrapper in wrappers.remove(observer).orEmpty()) {
            super.removeObserver(wrapper)
        }
        // Also drops the observer where it is itself a stored wrapper, then discards lists left
        // empty so no dead keys remain.
        wrappers.values.forEach { it.remove(observer) }
        wrappers.values.removeAll { it.isEmpty() }
        // Covers observers added by observeForever, which were registered without a wrapper.
        super.removeObserver(observer)
    }

    override fun setValue(value: T?) {
        when (mode) {
            MODE_COROUTINES -> super.setValue(value)
            MODE_BILLING -> super.setValue(value)
            MODE_SINGLE -> {
                @Suppress("UNCHECKED_CAST") val observers = state as HashSet<PendingObserver>
                // Every wrapper is flagged pending before delivery, but only non-null values are
                // queued in pendingValues, so a null value sets the flag and queues nothing.
                for (wrapper in observers) {
                    wrapper.pending.set(true)
                    if (value != null) {
                        wrapper.pendingValues.add(value)
                    }
                }
                super.setValue(value)
            }

            // Increments before delivering, so two setValue calls from 0 leave the counter at 2.
            MODE_VERSION -> {
                (state as AtomicInteger).incrementAndGet()
                super.setValue(value)
            }

            // Raises the shared flag the one-time wrappers clear; postValue in this mode also
            // reaches here once it runs on the main thread.
            MODE_ONE_TIME -> {
                (state as AtomicBoolean).set(true)
                super.setValue(value)
            }

            else -> super.setValue(value)
        }
    }

    override fun postValue(value: T?) {
        when (mode) {
            MODE_COROUTINES -> super.postValue(value)
            MODE_BILLING -> super.postValue(value)
            // Delivered on the main thread so every wrapper records the value
            MODE_SINGLE -> MainThreadHelper.mainHandler.post { setValue(value) }

            // Plain postValue keeps only the latest of several values posted before the main
            // thread runs and delivers it through this class's setValue, so two quick posts
            // increment the version once.
            MODE_VERSION -> super.postValue(value)

            MODE_ONE_TIME -> super.postValue(value)

            else -> super.postValue(value)
        }
    }

    /** Posts [value] as postValue does (SubscribeGuideAction's onboarding event). */
    fun post(value: T?) = postValue(value)

    /**
     * Adding the same source again with the same observer does nothing, with a different observer
     * it throws IllegalArgumentException; state is cast to the source map, so other modes fail
     * with ClassCastException.
     */
    open fun <S> addSource(source: LiveData<S>?, observer: Observer<in S>) {
        if (source == null) {
            throw NullPointerException("source cannot be null")
        }
        val e = K_2(source, observer)
        @Suppress("UNCHECKED_CAST") val sources = state as y.f_2<LiveData<*>, K_2<*>?>
        // The lookup happens before any insertion so a repeated source is detected rather than
        // linked twice.
        val existing = sources.b(source)
        val existingE: K_2<*>?
        if (existing != null) {
            existingE = existing.b
        } else {
            // Appends the new source at the end of the linked entries
            val entry = y.c_2<LiveData<*>, K_2<*>?>(source, e)
            sources.d++
            val end = sources.b
            // When b is null the new entry becomes both a and b; otherwise it is chained to the
            // old b in both directions and replaces it as b.
            if (end == null) {
                sources.a = entry
                sources.b = entry
            } else {
                end.c = entry
                entry.d = end
                sources.b = entry
            }
            existingE = null
        }
        if (existingE != null && existingE.b !== observer) {
            throw IllegalArgumentException(
                "This source was already added with the different observer"
            )
        }
        if (existingE != null) {
            return
        }
        // With no active observer the new entry is left for onActive.
        if (hasActiveObservers()) {
            e.a()
        }
    }

    /** Download permits (Downloader's EventLiveData(3): at most that many downloads at once). */
    private val permits by lazy { kotlinx.coroutines.sync.Semaphore(mode) }

    /** Waits for a free permit. */
    suspend fun acquire() = permits.acquire()

    /** Frees a permit that [acquire] took. */
    fun release() = permits.release()

    /** Hands each posted (url, result) pair to [block] (ParrotTranslations' download listener). */
    @Suppress("UNCHECKED_CAST")
    fun f(block: (Pair<String, download.DownloadResult>) -> Unit) =
        observeForever { value -> block(value as Pair<String, download.DownloadResult>) }

    /** The one-time mode's pending flag (the AtomicBoolean that [setValue] sets). */
    val isPending: Any? get() = state

    /** Wrappers registered by observe in the version and one-time modes, keyed by observer. */
    private val wrappers = HashMap<Observer<*>, MutableList<Observer<in T>>>()

    companion object {
        private const val MODE_BILLING: Int = 0
        private const val MODE_COROUTINES: Int = 1
        private const val MODE_SINGLE: Int = 2
        private const val MODE_VERSION: Int = 3
        private const val MODE_ONE_TIME: Int = 4
        // The version counter's initial value, not a mode.
        private const val START_VERSION: Int = 0
    }
}
