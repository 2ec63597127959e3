/*
 * Serves two unrelated roles chosen by the constructor. Built from a PromptChain, it holds the
 * Trustpilot prompt: the current screen and selected answer as Compose states, the viewed screens
 * and reported answers as ordered sets, and the shown and closed flags, all restorable from a
 * Bundle. Built from a Looper and a Clock, it is a listener set: queueEvent stores a dispatch over
 * a snapshot of the listeners, flushEvents runs the queued dispatches in order, and release stops
 * further adds. Each method casts fields to one role's types, so calling it on the other role
 * throws ClassCastException.
 */
package app.review3

import android.os.Bundle
import android.os.Looper
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import app.coroutine.state.PromptChain
import app.coroutine.state.PromptEntryMode
import app.logging.PromptLogger
import app.review2.TrustpilotEvent
import dispatch.MessageCallback
import events.EventDispatch
import k3.a
import k3.e
import k3.h
import java.util.AbstractCollection
import java.util.ArrayDeque
import java.util.concurrent.CopyOnWriteArraySet

/**
 * Holds either the Trustpilot prompt state or a set of listeners whose events are
 * dispatched on a handler thread; each field serves one role per constructor.
 */
class TrustpilotPromptState {
    val chainOrClock: Any
    val loggerOrHandler: Any
    val promptCallbackOrIterationEvent: Any
    val screenOrListeners: Any
    val answerOrFlushingEvents: Any
    val viewedScreensOrQueuedEvents: AbstractCollection<*>
    val reportedAnswersOrLock: Any
    /**
     * In the prompt role this is set once the first screen is marked shown. In the listener role
     * it is set by release, after which add does nothing.
     */
    var promptMarkedOrReleased: Boolean = false
    /**
     * In the prompt role this is set by close, after which close returns NoAction. In the listener
     * role, true turns on the check in verifyCurrentThread.
     */
    var terminatedOrThreadChecked: Boolean = false

    constructor(
        chain: PromptChain,
        entryMode: PromptEntryMode,
        bundle: Bundle?,
        logger: PromptLogger,
        markPromptShown: () -> Unit
    ) {
        chainOrClock = chain
        loggerOrHandler = logger
        promptCallbackOrIterationEvent = markPromptShown
        // Restore the saved screen, else start with the chain's screen for this entry mode
        val restoredScreen = bundle?.getString("trustpilot.screen")?.let { name ->
            TrustpilotScreen.entries.firstOrNull { it.name == name }
        }
        // A saved name that matches no screen also falls through to this choice. Chain ordinal 0
        // gives A2 for entry mode 0 and A1 for mode 1, and chain 1 gives B2 or B1 the same way.
        // Any other ordinal throws NoWhenBranchMatchedException.
        val screen = restoredScreen ?: when (chain.ordinal) {
            0 -> when (entryMode.ordinal) {
                0 -> TrustpilotScreen.A2
                1 -> TrustpilotScreen.A1
                else -> throw NoWhenBranchMatchedException()
            }
            1 -> when (entryMode.ordinal) {
                0 -> TrustpilotScreen.B2
                1 -> TrustpilotScreen.B1
                else -> throw NoWhenBranchMatchedException()
            }
            else -> throw NoWhenBranchMatchedException()
        }
        screenOrListeners = mutableStateOf(screen)
        val selectedAnswer = bundle?.getString("trustpilot.selectedAnswer")?.let { name ->
            TrustpilotAnswer.entries.firstOrNull { it.name == name }
        }
        answerOrFlushingEvents = mutableStateOf(selectedAnswer)
        // Saved names that match no enum entry are dropped. LinkedHashSet keeps the saved order
        // and discards duplicates.
        viewedScreensOrQueuedEvents = bundle?.getStringArrayList("trustpilot.viewedScreens")
            ?.mapNotNull { name -> TrustpilotScreen.entries.firstOrNull { it.name == name } }
            ?.toCollection(LinkedHashSet())
            ?: LinkedHashSet<TrustpilotScreen>()
        reportedAnswersOrLock = bundle?.getStringArrayList("trustpilot.reportedA1Answers")
            ?.mapNotNull { name -> TrustpilotAnswer.entries.firstOrNull { it.name == name } }
            ?.toCollection(LinkedHashSet())
            ?: LinkedHashSet<TrustpilotAnswer>()
        // With no bundle, both flags start false, so a new prompt is neither marked nor closed.
        promptMarkedOrReleased = bundle?.getBoolean("trustpilot.promptMarked", false) ?: false
        terminatedOrThreadChecked = bundle?.getBoolean("trustpilot.terminated", false) ?: false
    }

    val chain: PromptChain get() = chainOrClock as PromptChain

    /** The prompt's event log; the dialog's helpers name it tracker and viewState. */
    val tracker: PromptLogger get() = loggerOrHandler as PromptLogger
    val viewState: PromptLogger get() = tracker

    @Suppress("UNCHECKED_CAST")
    val screen: MutableState<TrustpilotScreen> get() = screenOrListeners as MutableState<TrustpilotScreen>

    @Suppress("UNCHECKED_CAST")
    val selectedAnswer: MutableState<TrustpilotAnswer?> get() = answerOrFlushingEvents as MutableState<TrustpilotAnswer?>

    @Suppress("UNCHECKED_CAST")
    val viewedScreens: MutableSet<TrustpilotScreen> get() = viewedScreensOrQueuedEvents as MutableSet<TrustpilotScreen>

    @Suppress("UNCHECKED_CAST")
    val reportedA1Answers: MutableSet<TrustpilotAnswer> get() = reportedAnswersOrLock as MutableSet<TrustpilotAnswer>

    var promptMarked: Boolean
        get() = promptMarkedOrReleased
        set(value) { promptMarkedOrReleased = value }

    var terminated: Boolean
        get() = terminatedOrThreadChecked
        set(value) { terminatedOrThreadChecked = value }

    val isClosed: Boolean get() = terminated
    var isStarted: Boolean
        get() = promptMarked
        set(value) { promptMarked = value }

    /** The first screen is on view: the prompt is marked as shown (its callers run it once, under isStarted). */
    @Suppress("UNCHECKED_CAST")
    fun onStarted() {
        (promptCallbackOrIterationEvent as () -> Unit).invoke()
    }

    fun add(listener: Any) {
        // This locks the same object that release uses to set its flag. A listener is therefore
        // either in the set before release walks it, or it is never added.
        synchronized(reportedAnswersOrLock) {
            if (!promptMarkedOrReleased) {
                (screenOrListeners as CopyOnWriteArraySet<k3.l_2>).add(k3.l_2(listener))
                return
            }
        }
    }

    fun flushEvents() {
        val handler = loggerOrHandler as k3.v_2
        val flushingEvents = answerOrFlushingEvents as ArrayDeque<Runnable>
        verifyCurrentThread()
        val queuedEvents = viewedScreensOrQueuedEvents as ArrayDeque<Runnable>
        // Nothing happens when no events are queued.
        if (!queuedEvents.isEmpty()) {
            // A message 1 is obtained and sent to the front only when none is already pending on
            // handler.a, so repeated flushes leave at most one pending.
            if (!handler.a.hasMessages(1)) {
                val systemMessage = k3.v_2.b()
                val message = handler.a.obtainMessage(1)
                systemMessage.a = message
                handler.a.sendMessageAtFrontOfQueue(message)
                systemMessage.a()
            }
            val wasEmpty = flushingEvents.isEmpty()
            flushingEvents.addAll(queuedEvents)
            queuedEvents.clear()
            // Only the outermost call drains the queue, so nested flushes keep event order
            if (wasEmpty) {
                while (!flushingEvents.isEmpty()) {
                    // Each event runs before it is removed. A flush nested inside run() therefore
                    // sees a non-empty deque, only appends, and leaves the draining to this loop.
                    flushingEvents.peekFirst().run()
                    flushingEvents.removeFirst()
                }
            }
        }
    }

    fun currentScreen(): TrustpilotScreen {
        return (screenOrListeners as MutableState<*>).value as TrustpilotScreen
    }

    fun close(): TrustpilotAction {
        // Closing twice logs only one event, and every later call returns NoAction.
        if (terminatedOrThreadChecked) {
            return NoAction
        }
        // Screen ordinals 0 to 3 map in order to the A1, A2, B1 and B2 close events. Any further
        // screen constant would throw NoWhenBranchMatchedException.
        val event = when (currentScreen().ordinal) {
            0 -> TrustpilotEvent.A1Close
            1 -> TrustpilotEvent.A2Close
            2 -> TrustpilotEvent.B1Close
            3 -> TrustpilotEvent.B2Close
            else -> throw NoWhenBranchMatchedException()
        }
        (loggerOrHandler as PromptLogger).log(event)
        terminatedOrThreadChecked = true
        return DismissAction
    }

    fun queueEvent(eventFlag: Int, event: androidx.media3.common.util.ListenerSet.Event<Any>) {
        verifyCurrentThread()
        // The listener set is copied now, so listeners added or released after queueing do not
        // change the set given to this event's EventDispatch.
        val listenersSnapshot = CopyOnWriteArraySet(screenOrListeners as CopyOnWriteArraySet<k3.l_2>)
        (viewedScreensOrQueuedEvents as ArrayDeque<Runnable>).add(EventDispatch(listenersSnapshot, eventFlag, event, 5))
    }

    fun release() {
        verifyCurrentThread()
        synchronized(reportedAnswersOrLock) {
            // The flag is set under the lock, so an add already running finishes first and every
            // later add is skipped.
            promptMarkedOrReleased = true
        }
        for (holder in screenOrListeners as CopyOnWriteArraySet<k3.l_2>) {
            val iterationFinishedEvent = promptCallbackOrIterationEvent as androidx.media3.common.util.ListenerSet.IterationFinishedEvent<Any>
            holder.d = true
            if (holder.c) {
                holder.c = false
                iterationFinishedEvent.h(holder.a, holder.b.e())
            }
        }
        (screenOrListeners as CopyOnWriteArraySet<*>).clear()
    }

    /**
     * Queues the event and flushes at once. When called from inside a running event, the flush
     * only appends, and the outer loop runs the event afterwards.
     */
    fun sendEvent(eventFlag: Int, event: androidx.media3.common.util.ListenerSet.Event<Any>) {
        queueEvent(eventFlag, event)
        flushEvents()
    }

    fun verifyCurrentThread() {
        // The check is skipped entirely when the constructor's throwsWhenUsingWrongThread was
        // false. Otherwise the current thread is compared with the looper thread behind
        // loggerOrHandler.
        if (!terminatedOrThreadChecked) {
            return
        }
        k3.b_2.k(Thread.currentThread() === (loggerOrHandler as k3.v_2).a.looper.thread)
    }

    /**
     * Starts with no listeners and with the thread check turned on.
     */
    constructor(looper: Looper, clock: androidx.media3.common.util.Clock, iterationFinishedEvent: androidx.media3.common.util.ListenerSet.IterationFinishedEvent<Any>) :
        this(CopyOnWriteArraySet<k3.l_2>(), looper, clock, iterationFinishedEvent, true)

    constructor(
        listeners: CopyOnWriteArraySet<k3.l_2>,
        looper: Looper,
        clock: androidx.media3.common.util.Clock,
        iterationFinishedEvent: androidx.media3.common.util.ListenerSet.IterationFinishedEvent<Any>,
        throwsWhenUsingWrongThread: Boolean
    ) {
        chainOrClock = clock
        screenOrListeners = listeners
        promptCallbackOrIterationEvent = iterationFinishedEvent
        // A plain object used only as the monitor shared by add and release.
        reportedAnswersOrLock = Any()
        // Queued events wait in the second deque until flushEvents moves them into this one and
        // runs them.
        answerOrFlushingEvents = ArrayDeque<Runnable>()
        viewedScreensOrQueuedEvents = ArrayDeque<Runnable>()
        loggerOrHandler = clock.a(looper, MessageCallback(this, 2))
        terminatedOrThreadChecked = throwsWhenUsingWrongThread
    }
}
