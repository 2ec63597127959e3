/*
 * Bundles many unrelated small behaviours into one class, and the constructor used fixes which
 * behaviour an instance serves. Each constructor sets kind and fills the untyped slots first and
 * second, plus the flag, with the objects that behaviour needs. Every method casts those slots to
 * the types its own constructor stored, so a method called on an instance built by a different
 * constructor fails with a cast or null error. The image-reader behaviour guards each access by
 * locking on the object in second. The Gson behaviour picks an object constructor for a type, and
 * the companion holds dynamic-range checks and a lazily created connectivity instance.
 */
package app.holder

import adjust.AdjustmentMode
import android.animation.ValueAnimator
import android.content.Context
import android.hardware.camera2.CameraCharacteristics
import android.media.Image
import android.media.ImageReader
import android.net.ConnectivityManager
import android.net.Network
import android.os.Trace
import android.text.TextUtils
import android.util.Log
import android.view.Surface
import android.widget.ProgressBar
import androidx.camera.core.internal.compat.quirk.IncorrectJpegMetadataQuirk
import androidx.camera.core.internal.compat.quirk.LowMemoryQuirk
import androidx.activity.OnBackPressedCallback
import callback.ResultCallback
import androidx.camera.core.ImageProxy
import androidx.camera.core.DynamicRange
import camera.ImageFrame
import camera.ImageListenerWrapper
import androidx.camera.camera2.internal.compat.CameraCharacteristicsCompat
import cameraexec.HandlerUtils
import cameraimpl.FrameListener
import cameraimpl.ImageReaderAccess
import channelfactory.ChannelFactory
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import checks.Checks
import com.google.gson.internal.LinkedTreeMap
import com.google.gson.internal.ObjectConstructor
import connectivity.ConnectivityState
import constructors.ErrorConstructor
import dispatch.FeedbackAnalytics
import executors.SerialExecutor
import workout2.PostWorkoutFeedbackContext
import com.bumptech.glide.module.AppGlideModule
import handles.HandleState
import androidx.compose.ui.input.pointer.PointerEvent
import androidx.compose.ui.node.PointerInputModifierNode
import jobs.Launcher
import kotlinx.coroutines.Job
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import memo.MemoizedSupplier
import androidx.compose.ui.input.pointer.PointerInputChange
import pointer.PointerIds
import quirks.DeviceQuirkHolder
import androidx.camera.core.impl.Quirks
import rangecompat.RangeProfiles
import rangeimpl.RangeProfilesImpl
import ratealert.RateAlertState
import reflection.ReflectionSupport
import registry.RegistrySetup
import com.bumptech.glide.request.Request
import ratealert.decision.NotShown
import review.NotShownReason
import review.ReviewPrefs
import review.ReviewTrigger
import selectable.SelectableInfo
import selection.CrossStatus
import app.ui.selection.TextFieldState
import com.bumptech.glide.util.GlideSuppliers
import suppliers.ContextSupplier
import tasks.SuspendTask
import androidx.compose.ui.text.input.TextFieldValue
import textrange.SelectionRange
import tracing.TraceTags
import tracking.Tracker
import tracking.current
import java.lang.reflect.Constructor
import java.lang.reflect.Modifier
import java.lang.reflect.ParameterizedType
import java.util.ArrayDeque
import java.util.Collections
import java.util.EnumMap
import java.util.EnumSet
import java.util.TreeMap
import java.util.TreeSet
import java.util.WeakHashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap
import java.util.concurrent.Executor
import com.google.gson.reflect.TypeToken
import com.bumptech.glide.Glide

/**
 * The same three slots are reused across behaviours: the ImageReader constructor stores the reader
 * in first and a fresh lock object in second, while the Gson constructor stores the creator map in
 * first and the filter list in second.
 */
class ResourceHolder : ImageReaderAccess, ResultCallback, GlideSuppliers.GlideSupplier<Any?> {

    /** Drops the post-workout feedback decision (kind 12) when its view model is cleared: a job it holds as second is cancelled. */
    fun cancel() {
        (second as? kotlinx.coroutines.Job)?.cancel()
    }

    /**
     * Requires the back-press constructor, where first is the channel from ChannelFactory and
     * second the job launched on the scope; the channel is shut down before the job is cancelled.
     */
    fun cancelOnBack() {
        (first as Channel<Any?>).shutdown(true, CancellationException("onBack cancelled"))
        (second as Job).cancel(null)
    }

    /**
     * Closing under the same lock as every other reader access keeps a close from interleaving
     * with an acquire or a listener change on another thread.
     */
    override fun close() {
        synchronized(second!!) {
            (first as ImageReader).close()
        }
    }

    /**
     * Pushes the range held in first into the text field state only while the flag is set;
     * updateSelection clears the flag once a computed range differs from that stored range.
     */
    fun applyPending() {
        if (flag) {
            TextFieldState.applySelection(second as TextFieldState, first as SelectionRange)
        }
    }

    /**
     * Cancels and drops any animator kept in second, then rescales the bar so each unit of work
     * spans 1000 progress steps; a count below 1 is treated as 1, so 0 or -3 gives max 1000 and 4
     * gives 4000.
     */
    fun resetProgress(working: Int) {
        val animator = second as ValueAnimator?
        animator?.cancel()
        second = null

        val progressBar = first as ProgressBar
        progressBar.max = (if (working < 1) 1 else working) * 1000
        progressBar.progress = 0
        flag = false
    }

    /**
     * Computes the range for a handle drag at position through TextFieldState.computeSelection and
     * returns it unchanged. It clears the flag when that range differs from the one in first, so
     * applyPending stops pushing it. It also sets the handle state to Cursor for a collapsed range
     * and to Selection otherwise.
     */
    fun updateSelection(value: TextFieldValue, position: Long, isStartHandle: Boolean, adjustment: AdjustmentMode): Long {
        val selectionState = second as TextFieldState
        val range = TextFieldState.computeSelection(selectionState, value, position, isStartHandle, false, adjustment, false)

        if (!SelectionRange.matches(first as SelectionRange, range)) {
            flag = false
        }

        selectionState.setHandleState(if (SelectionRange.isCollapsed(range)) HandleState.Cursor else HandleState.Selection)

        return range
    }

    /**
     * Every accessor on the wrapped reader takes the lock held in second, the same one that close,
     * setListener and release use.
     */
    override fun getHeight2(): Int {
        synchronized(second!!) {
            return (first as ImageReader).height
        }
    }

    /**
     * Returns the next queued image wrapped as an ImageFrame, or null when the queue is empty or
     * the reader raises the one tolerated uninitialized-context error; any other RuntimeException
     * propagates to the caller.
     */
    override fun acquireNextFrame(): ImageProxy? {
        synchronized(second!!) {
            val image: Image? = try {
                (first as ImageReader).acquireNextImage()
            } catch (e: RuntimeException) {
                // Only this exact message is swallowed, compared by string equality, so a null or
                // differently worded message is rethrown.
                if ("ImageReaderContext is not initialized" != e.message) {
                    throw e
                }
                null
            }
            if (image != null) {
                return ImageFrame(image)
            }
        }

        return null
    }

    /**
     * Finds the change in the pointer event held in second whose id matches pointerId and reports
     * whether that change is active; when no change matches, the result is false.
     */
    fun isFlagSetAt(pointerId: Long): Boolean {
        val where = (second as PointerEvent).changes.find {
            PointerIds.matches(it.id, pointerId)
        }

        return when (where) {
            is PointerInputChange -> where.active
            else -> false
        }
    }

    // Selects which of the bundled behaviours this instance serves.
    val kind: Int
    /**
     * Its meaning depends on the behaviour: allowUnsafe for the Gson role, set while no listener
     * is attached for the reader role, a recursion guard for the Glide registry and a run-once
     * marker for awaitAndRun.
     */
    var flag: Boolean = false
    var first: Any? = null
    var second: Any? = null
    /** Kind 12 (the post-workout feedback decision): the feedback submitted in it, at most one (app.screens.MultiLambda kind 10). */
    var submission: Any? = null

    /**
     * Takes kind and all slot values directly, for behaviours that have no dedicated constructor.
     */
    constructor(flag: Boolean, first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.flag = flag
        this.first = first
        this.second = second
    }

    /**
     * second starts null, so the first resetProgress finds no animator to cancel.
     */
    constructor(progressBar: ProgressBar) {
        kind = 11
        first = progressBar
    }

    override fun getWidth2(): Int {
        synchronized(second!!) {
            return (first as ImageReader).width
        }
    }

    override fun getImageFormat2(): Int {
        synchronized(second!!) {
            return (first as ImageReader).imageFormat
        }
    }

    /**
     * Clears the flag and installs a wrapper that forwards availability events to listener on
     * executor; the reader itself delivers them on the main handler, and the wrapper also receives
     * this holder.
     */
    override fun setListener(listener: FrameListener, executor: Executor) {
        synchronized(second!!) {
            flag = false
            val delegateListener = ImageListenerWrapper(this, executor, listener)
            (first as ImageReader).setOnImageAvailableListener(delegateListener, HandlerUtils.getMainHandler())
        }
    }

    /**
     * Same error handling as acquireNextFrame, but ImageReader.acquireLatestImage skips to the
     * newest image and closes older queued ones, so frames in between are dropped.
     */
    override fun acquireLatestFrame(): ImageProxy? {
        synchronized(second!!) {
            val image: Image? = try {
                (first as ImageReader).acquireLatestImage()
            } catch (e: RuntimeException) {
                if ("ImageReaderContext is not initialized" != e.message) {
                    throw e
                }
                null
            }
            if (image != null) {
                return ImageFrame(image)
            }
        }

        return null
    }

    override fun onFailure() {
        // second is the rate alert's onDismiss function (RateAlertPolicy hands the same callback form its
        // onDismiss, a Function1 that takes the outcome).
        (second as (Any?) -> Any?).invoke(NotShown(NotShownReason.DialogManagerRejected))
    }

    /**
     * Builds the Glide registry from the Glide instance and module list. The flag marks a build in
     * progress, so a nested call made from inside createRegistry throws instead of recursing. The
     * finally block clears the flag and closes the trace section even when building throws.
     */
    override fun get(): Any? {
        if (flag) {
            throw IllegalStateException("Recursive Registry initialization! In your AppGlideModule and LibraryGlideModules, Make sure you're using the provided Registry rather calling glide.getRegistry()!")
        }
        // A trace section must end on the thread that began it, which the finally block below
        // guarantees for this single call.
        Trace.beginSection(TraceTags.shorten("Glide registry"))
        flag = true
        try {
            return RegistrySetup.createRegistry(first as Glide, second as ArrayList<*>)
        } finally {
            flag = false
            Trace.endSection()
        }
    }

    /**
     * Chooses how Gson will create instances of the requested type, trying in order: EnumSet and
     * EnumMap types, the class's own no-arg constructor, a default implementation for collection
     * and map types, and finally unsafe allocation. Failures are returned as ErrorConstructor
     * values carrying a message instead of being thrown. Unsafe allocation needs both the
     * allowUnsafe argument and the flag stored by the Gson constructor.
     */
    fun getConstructor(typeToken: TypeToken<*>, allowUnsafe: Boolean): ObjectConstructor<*> {
        val type = typeToken.type
        val rawType = typeToken.rawType
        @Suppress("UNCHECKED_CAST")
        val creators = first as Map<Any?, Any?>
        // A creator registered for the type is rejected.
        if (creators[type] != null) {
            throw ClassCastException()
        }
        if (creators[rawType] != null) {
            throw ClassCastException()
        }
        // EnumSet and EnumMap are built from the full type, not just the raw class, so they are
        // handled before any constructor lookup.
        val enumConstructor: ObjectConstructor<*>? = when {
            EnumSet::class.java.isAssignableFrom(rawType) -> com.google.gson.internal.b_2(0, type)
            rawType == EnumMap::class.java -> com.google.gson.internal.b_2(1, type)
            else -> null
        }
        if (enumConstructor != null) {
            return enumConstructor
        }
        com.google.gson.internal.f_2.f(second as List<*>)
        var defaultConstructor: ObjectConstructor<*>? = null
        // Interfaces and abstract classes have no usable constructor and are skipped here; they
        // fall through to the collection defaults or to checkInstantiable.
        if (!Modifier.isAbstract(rawType.modifiers)) {
            val declaredConstructor: Constructor<*>? = try {
                rawType.getDeclaredConstructor()
            } catch (e: NoSuchMethodException) {
                null
            }
            if (declaredConstructor != null) {
                // A failure to make the constructor accessible becomes an error constructor with
                // an explanatory message, so it is not thrown here.
                val failure: String? = try {
                    declaredConstructor.isAccessible = true
                    null
                } catch (e: Exception) {
                    "Failed making constructor '" + ReflectionSupport.describe(declaredConstructor) +
                        "' accessible; either increase its visibility or write a custom InstanceCreator or TypeAdapter for its declaring type: " +
                        e.message + ReflectionSupport.troubleshootingHint(e)
                }
                defaultConstructor = if (failure != null) {
                    ErrorConstructor(failure, 2)
                } else {
                    com.google.firebase.messaging.m_2(declaredConstructor, 4)
                }
            }
        }
        if (defaultConstructor != null) {
            return defaultConstructor
        }
        // Reached by abstract types and by classes without a usable no-arg constructor. Map
        // choices: Map<String, Integer> or a raw Map gets a LinkedTreeMap, Map<Integer, String> a
        // LinkedHashMap, SortedMap a TreeMap, ConcurrentMap a ConcurrentHashMap and
        // ConcurrentNavigableMap a ConcurrentSkipListMap.
        var collectionConstructor: ObjectConstructor<*>? = null
        // Each test asks whether the requested type can hold the default class, so order matters:
        // List or Collection gets an ArrayList, Set a LinkedHashSet, SortedSet a TreeSet and Queue
        // an ArrayDeque.
        if (Collection::class.java.isAssignableFrom(rawType)) {
            if (rawType.isAssignableFrom(ArrayList::class.java)) {
                collectionConstructor = ObjectConstructor<Any> { ArrayList<Any?>() }
            } else if (rawType.isAssignableFrom(LinkedHashSet::class.java)) {
                collectionConstructor = ObjectConstructor<Any> { LinkedHashSet<Any?>() }
            } else if (rawType.isAssignableFrom(TreeSet::class.java)) {
                collectionConstructor = ObjectConstructor<Any> { TreeSet<Any?>() }
            } else if (rawType.isAssignableFrom(ArrayDeque::class.java)) {
                collectionConstructor = ObjectConstructor<Any> { ArrayDeque<Any?>() }
            }
        } else if (Map::class.java.isAssignableFrom(rawType)) {
            // The tree map is only used for string keys (or when the key type is unknown).
            if (rawType.isAssignableFrom(LinkedTreeMap::class.java) &&
                (type !is ParameterizedType || type.actualTypeArguments.let {
                    it.isNotEmpty() && com.google.gson.internal.f_2.h(it[0]) == String::class.java
                })
            ) {
                collectionConstructor = ObjectConstructor<Any> { LinkedTreeMap<Any?, Any?>() }
            } else if (rawType.isAssignableFrom(LinkedHashMap::class.java)) {
                collectionConstructor = ObjectConstructor<Any> { LinkedHashMap<Any?, Any?>() }
            } else if (rawType.isAssignableFrom(TreeMap::class.java)) {
                collectionConstructor = ObjectConstructor<Any> { TreeMap<Any?, Any?>() }
            } else if (rawType.isAssignableFrom(ConcurrentHashMap::class.java)) {
                collectionConstructor = ObjectConstructor<Any> { ConcurrentHashMap<Any, Any>() }
            } else if (rawType.isAssignableFrom(ConcurrentSkipListMap::class.java)) {
                collectionConstructor = ObjectConstructor<Any> { ConcurrentSkipListMap<Any, Any>() }
            }
        }
        if (collectionConstructor != null) {
            return collectionConstructor
        }
        // Interfaces and abstract classes not matched above end here with an error constructor,
        // whatever allowUnsafe is, because this check runs before the unsafe gate.
        val message = checkInstantiable(rawType)
        if (message != null) {
            return ErrorConstructor(message, 1)
        }
        // With the argument false, the message only suggests registering a creator or adapter; the
        // message that mentions enabling JDK Unsafe is used when the argument is true but the
        // stored flag is false.
        if (!allowUnsafe) {
            return ErrorConstructor(
                "Unable to create instance of " + rawType +
                    "; Register an InstanceCreator or a TypeAdapter for this type.",
                3
            )
        }
        return if (flag) {
            com.google.firebase.messaging.m_2(rawType, 5)
        } else {
            val base = "Unable to create instance of " + rawType +
                "; usage of JDK Unsafe is disabled. Registering an InstanceCreator or a TypeAdapter for this type, adding a no-args constructor, or enabling usage of JDK Unsafe may fix this problem."
            // A class with no declared constructors at all gets the extra R8 hint appended to the
            // message.
            val full = if (rawType.declaredConstructors.isEmpty()) {
                base + " Or adjust your R8 configuration to keep the no-args constructor of the class."
            } else {
                base
            }
            ErrorConstructor(full, 4)
        }
    }

    /**
     * With the flag set, a success bumps the global success count and also records the WorkoutDone
     * rating when that trigger fired. Without the flag, only the per-trigger counter is
     * incremented, so a stored count of 2 for the trigger becomes 3.
     */
    override fun onSuccess() {
        val trigger = first as ReviewTrigger
        if (flag) {
            if (trigger == ReviewTrigger.WorkoutDone) {
                ReviewPrefs.workoutDoneRated = true
            }
            ReviewPrefs.successCount += 1
            return
        }
        ReviewPrefs.setCount(trigger, ReviewPrefs.getCount(trigger) + 1)
    }

    /**
     * Compares the offsets of the SelectableInfo in second: start 2 and end 5 gives NOT_CROSSED,
     * start 5 and end 2 gives CROSSED, and equal offsets give COLLAPSED.
     */
    fun getCrossState(): CrossStatus {
        val selectionState = second as SelectableInfo

        return when {
            selectionState.startOffset < selectionState.endOffset -> CrossStatus.NOT_CROSSED
            selectionState.startOffset > selectionState.endOffset -> CrossStatus.CROSSED
            else -> CrossStatus.COLLAPSED
        }
    }

    override fun getSurface(): Surface {
        synchronized(second!!) {
            return (first as ImageReader).surface
        }
    }

    /**
     * Sets the flag and detaches the availability listener under the lock, so no new events reach
     * the wrapper installed by setListener; the reader stays open until close.
     */
    override fun release() {
        synchronized(second!!) {
            flag = true
            (first as ImageReader).setOnImageAvailableListener(null, null)
        }
    }

    override fun getMaxImages2(): Int {
        synchronized(second!!) {
            return (first as ImageReader).maxImages
        }
    }

    /**
     * Registers the default-network callback only when it is not registered yet and the set in
     * second holds at least one entry. The connected state is seeded from the active network
     * first. When registration throws a RuntimeException the flag stays false, so a later call
     * tries again.
     */
    fun registerNetworkCallback() {
        if (!flag && !(second as HashSet<*>).isEmpty()) {
            val state = first as ConnectivityState
            val provider = state.managerSupplier as MemoizedSupplier<*>
            val activeNetwork: Network? = (provider.get() as ConnectivityManager).activeNetwork
            var registered = false
            state.isConnected = activeNetwork != null

            try {
                (provider.get() as ConnectivityManager).registerDefaultNetworkCallback(state.callback as ConnectivityManager.NetworkCallback)
                registered = true
            } catch (e: RuntimeException) {
                Log.isLoggable("ConnectivityMonitor", Log.WARN)
            }
            flag = registered
        }
    }

    /**
     * Only kinds 2, 8 and 10 get a custom description; for kind 10 the size of the set in first is
     * shown as numRequests and the flag as isPaused.
     */
    override fun toString(): String {
        return when (kind) {
            2 -> {
                "SingleSelectionLayout(isStartHandle=$flag, crossed=${getCrossState()}, info=\n\t${second as SelectableInfo})"
            }
            8 -> (first as Map<*, *>).toString()
            10 -> "${super.toString()}{numRequests=${(first as Set<*>).size}, isPaused=$flag}"
            else -> super.toString()
        }
    }

    /**
     * Removes the request from both sets built by the kind constructor and clears it only when it
     * was present in at least one of them; a null request counts as removed. The removal from
     * second always runs because it sits left of the short-circuiting ||.
     */
    fun removeTarget(request: Request?): Boolean {
        if (request == null) {
            return true
        }

        @Suppress("UNCHECKED_CAST")
        var result = (first as MutableSet<Any>).remove(request)
        @Suppress("UNCHECKED_CAST")
        result = (second as HashSet<Any>).remove(request) || result
        if (result) {
            request.clear()
        }
        return result
    }

    /**
     * Runs at most once per instance, because the flag is set before the first wait and a later
     * call returns immediately even if the first one stopped early. After 500 ms it checks
     * canStart, asks requestState to report the alert state into second, and waits another 500 ms.
     * It calls proceed only when that state is NotShown and canProceed still holds.
     */
    suspend fun awaitAndRun(
        canStart: () -> Boolean,
        requestState: ((RateAlertState) -> Unit) -> Unit,
        canProceed: () -> Boolean,
        proceed: suspend () -> Unit
    ) {
        @Suppress("UNCHECKED_CAST")
        val wait = first as suspend (Long) -> Unit
        if (flag) {
            return
        }
        flag = true
        wait(500L)
        if (!canStart()) {
            return
        }
        // If the callback has not fired by the end of the next wait, second keeps the Pending
        // value set by the kind 14 constructor, and proceed is skipped.
        requestState { state -> second = state }
        wait(500L)
        if ((second as RateAlertState) != RateAlertState.NotShown || !canProceed()) {
            return
        }
        proceed()
    }

    /**
     * second holds whatever tracker.current() returned when the holder was built.
     */
    constructor(tracker: Tracker) {
        kind = 9
        first = tracker
        second = tracker.current()
    }

    constructor(context: PostWorkoutFeedbackContext) {
        kind = 12
        first = context
    }

    /**
     * Kind 14 stores a delay-based wait and the Pending state for awaitAndRun. Every other kind
     * gets an empty weak-keyed set in first and a HashSet in second, the pair that removeTarget
     * and the kind 10 description read. Entries held only in the weak-keyed set can be
     * garbage-collected.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            14 -> {
                val wait: suspend (Long) -> Unit = { delay(it) }
                first = wait
                second = RateAlertState.Pending
            }
            else -> {
                first = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
                second = HashSet<Any>()
            }
        }
    }

    /** Compose's internal pointer event as ValueHolder.mergeTrackStates builds it: [first] the changes by pointer id, [second] the pointer input event. */
    constructor(changes: collection.LongKeyMap, event: FeedbackAnalytics) {
        kind = 16
        first = changes
        second = event
    }

    /**
     * isFlagSetAt reads the pointer changes from the batch stored in second.
     */
    constructor(node: PointerInputModifierNode, batch: PointerEvent) {
        kind = 15
        first = node
        second = batch
    }

    /**
     * A fresh Object in second is the lock for every reader access, and flag starts true until
     * setListener clears it.
     */
    constructor(reader: ImageReader) {
        kind = 4
        second = Any()
        flag = true
        first = reader
    }

    constructor(creators: Map<*, *>, allowUnsafe: Boolean, filters: List<*>) {
        kind = 8
        first = creators
        flag = allowUnsafe
        second = filters
    }

    /**
     * On devices reporting LowMemoryQuirk, work goes through a SerialExecutor that wraps the given
     * executor; the flag records whether IncorrectJpegMetadataQuirk is present.
     */
    constructor(executor: Executor) {
        kind = 5
        val quirks: Quirks = DeviceQuirkHolder.quirks
        first = if (DeviceQuirkHolder.quirks.get(LowMemoryQuirk::class.java) != null) {
            SerialExecutor(executor)
        } else {
            executor
        }
        second = quirks
        flag = quirks.contains(IncorrectJpegMetadataQuirk::class.java)
    }

    /**
     * flag is true only when the capability list contains the value 18; a missing list leaves it
     * false.
     */
    constructor(characteristics: CameraCharacteristicsCompat) {
        kind = 1
        first = characteristics
        second = RangeProfiles.from(characteristics)
        val capabilities = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES) as IntArray?
        var supported = false
        if (capabilities != null) {
            for (capability in capabilities) {
                if (capability == 18) {
                    supported = true
                    break
                }
            }
        }
        flag = supported
    }

    /**
     * The ConnectivityManager is looked up lazily through the memoized context supplier, and the
     * listener is given this holder.
     */
    constructor(context: Context) {
        kind = 0
        second = HashSet<Any>()
        val contextSupplier = ContextSupplier(context, 5)
        val managerSupplier = MemoizedSupplier(contextSupplier)
        val listener = ConnectivityListener(this)
        first = ConnectivityState(managerSupplier, listener)
    }

    constructor(glide: Glide, modules: ArrayList<*>, module: AppGlideModule) {
        kind = 7
        first = glide
        second = modules
    }

    /**
     * The channel is assigned to first before the task, which receives this holder, is launched,
     * so first is already set when the launched code reaches it.
     */
    constructor(scope: CoroutineScope, flag: Boolean, handler: Function2<*, *, *>, callback: OnBackPressedCallback) {
        kind = 13
        this.flag = flag
        first = ChannelFactory.create(-2, 4, BufferOverflow.SUSPEND)
        second = Launcher.launch(scope, null, null, SuspendTask(callback, handler, this, null, 19), 3)
    }

    constructor(manager: TextFieldState) {
        kind = 3
        second = manager
        flag = true
    }

    companion object {
        @JvmField
        @Volatile
        var instance: ResourceHolder? = null

        @JvmStatic
        fun isCompatible(requested: DynamicRange, candidate: DynamicRange): Boolean {
            val fullySpecified = candidate.isFullySpecified()
            val candidateEncoding = candidate.encoding
            Checks.checkState("Fully specified range is not actually fully specified.", fullySpecified)
            val requestedEncoding = requested.encoding
            if ((requestedEncoding != 2 || candidateEncoding != 1) &&
                (requestedEncoding == 2 || requestedEncoding == 0 || requestedEncoding == candidateEncoding)
            ) {
                val requestedBitDepth = requested.bitDepth
                if (requestedBitDepth == 0 || requestedBitDepth == candidate.bitDepth) {
                    return true
                }
            }
            return false
        }

        @JvmStatic
        fun isSupportedAndCompatible(requested: DynamicRange, candidate: DynamicRange, supported: HashSet<*>): Boolean {
            if (!supported.contains(candidate)) {
                requested.toString()
                candidate.toString()
                Checks.log(3, "DynamicRangeResolver")
                return false
            }
            return isCompatible(requested, candidate)
        }

        @JvmStatic
        fun checkInstantiable(type: Class<*>): String? {
            val modifiers = type.modifiers
            if (Modifier.isInterface(modifiers)) {
                return "Interfaces can't be instantiated! Register an InstanceCreator or a TypeAdapter for this type. Interface name: " +
                    type.name
            }
            if (Modifier.isAbstract(modifiers)) {
                return "Abstract classes can't be instantiated! Adjust the R8 configuration or register an InstanceCreator or a TypeAdapter for this type. Class name: " +
                    type.name + "\nSee " +
                    "https://github.com/google/gson/blob/main/Troubleshooting.md#" + "r8-abstract-class"
            }
            return null
        }

        @JvmStatic
        fun findCompatible(
            requested: DynamicRange,
            candidates: LinkedHashSet<DynamicRange>,
            supported: HashSet<*>
        ): DynamicRange? {
            if (requested.encoding != 1) {
                for (candidate in candidates) {
                    Checks.checkNotNull(candidate, "Fully specified DynamicRange cannot be null.")
                    val encoding = candidate.encoding
                    Checks.checkState("Fully specified DynamicRange must have fully defined encoding.", candidate.isFullySpecified())
                    if (encoding == 1 || !isSupportedAndCompatible(requested, candidate, supported)) {
                        continue
                    }
                    return candidate
                }
            }
            return null
        }

        @JvmStatic
        fun getInstance(context: Context): ResourceHolder {
            if (instance == null) {
                synchronized(ResourceHolder::class.java) {
                    if (instance == null) {
                        instance = ResourceHolder(context.applicationContext)
                    }
                }
            }
            return instance!!
        }

        @JvmStatic
        fun applyConstraints(constraints: HashSet<Any?>, range: DynamicRange, profiles: RangeProfiles) {
            Checks.checkState("Cannot update already-empty constraints.", !constraints.isEmpty())
            val rangeConstraints: Set<*> = (profiles.impl as RangeProfilesImpl).getConstraints(range)
            if (!rangeConstraints.isEmpty()) {
                val previous = HashSet<Any?>(constraints)
                constraints.retainAll(rangeConstraints)
                if (constraints.isEmpty()) {
                    val joinedNew = TextUtils.join("\n  ", rangeConstraints)
                    val joinedPrevious = TextUtils.join("\n  ", previous)
                    val message = "Constraints of dynamic range cannot be combined with existing constraints.\nDynamic range:\n  " +
                        range + "\nConstraints:\n  " + joinedNew + "\nExisting constraints:\n  " + joinedPrevious
                    throw IllegalArgumentException(message)
                }
            }
        }
    }
}
