/*
 * Turns program lifecycle callbacks into analytics events and routes them through an EventRouter.
 * init must succeed first: it gathers the required components, builds the router and a Message
 * runner, and registers itself as listener and holder on the clock source. The lifecycle methods
 * build events with buildBaseEvent and pass them to dispatchEvent, which blocks, flushes or routes
 * each one depending on the clock store status and whether the clock is lively. replaceValues
 * rewrites the records in the runner's program state by matching their values.
 */
package app.session3

import analytics.AnalyticsEvent
import component.BaseComponent
import android.text.TextUtils
import storage.Storage as ContentCaptureWrapper
import app.events2.EventRouter
import app.form2.SubmitStatus
import session.SessionStore
import clock.ClockSource
import clock.ComponentHolder
import clock.EventListener
import status.ClockStore
import config.BaseCaseFilter
import config.ConfigReader
import model.SavedRecord
import messages.Message
import records.ProgramState
import logging.Logger
import listeners.ProgramListener
import tracking.ProgramTracker

class SessionController : BaseComponent(), EventListener, ComponentHolder {

    lateinit var store: SessionStore
    lateinit var programInfo: BaseCaseFilter
    /**
     * Null until init succeeds; dispatchEvent drops every event while it is null.
     */
    var dispatcher: EventRouter? = null
    /**
     * Null until init succeeds; onStop and replaceValues do nothing while it is null.
     */
    var runner: Message? = null
    lateinit var configSource: ClockSource

    /**
     * The argument is divided by 1000.0, so 2500 becomes 2.5; zero or a negative input sends the
     * event with a null value.
     */
    override fun onFakeProgramEnd(l: Long) {
        val timeValue = l / 1000.0
        val safeTime = if (timeValue <= 0.0) {
            null
        } else {
            timeValue
        }
        val event = buildBaseEvent("fakeprogram_end", safeTime)
        dispatchEvent(event)
    }

    /**
     * Needs init to have set configSource. The event is dispatched before the ProgramListener, if
     * there is one, is notified.
     */
    override fun onProgramEnd() {
        val timeValue = configSource.currentTime()
        val safeTime = if (timeValue <= 0.0) {
            null
        } else {
            timeValue
        }
        val event = buildBaseEvent("program_end", safeTime)
        dispatchEvent(event)
        val listener = getComponent(ProgramListener::class.java)
        if (listener != null) {
            listener.onProgramEnded()
        }
    }

    /**
     * Returns false at the first missing component; store, configSource and programInfo may
     * already be set by then, but dispatcher and runner stay null.
     */
    override fun init(): Boolean {
        val clockStore = getComponent(ClockStore::class.java)
        if (clockStore == null) {
            return false
        }
        val sessionStore = getComponent(SessionStore::class.java)
        if (sessionStore == null) {
            return false
        }
        store = sessionStore
        val tracker = getComponent(ProgramTracker::class.java)
        if (tracker == null) {
            return false
        }
        val state = getComponent(ProgramState::class.java)
        if (state == null) {
            return false
        }
        val clock = getComponent(ClockSource::class.java)
        if (clock == null) {
            return false
        }
        configSource = clock
        val logger = getComponent(Logger::class.java)
        if (logger == null) {
            return false
        }
        val filter = getComponent(BaseCaseFilter::class.java)
        if (filter == null) {
            return false
        }
        programInfo = filter
        // Throws NullPointerException if the base component has no settings.
        val currentSettings = settings!!
        val clockSource = configSource
        val caseFilter = programInfo
        val currentStore = store
        dispatcher = EventRouter(
            currentSettings,
            tracker,
            clockSource,
            logger,
            caseFilter,
            state,
            clockStore,
            currentStore
        )
        // The runner shares the tracker, state, store and clock store with the router and is
        // attached at once; onStop attaches it again.
        val message = Message(0)
        message.tracker = tracker
        message.state = state
        message.store = store
        message.clockStore = clockStore
        message.attach()
        runner = message
        // Registration comes last, so a callback that arrives through these registrations finds
        // dispatcher and runner already built.
        configSource.registerListener(this)
        configSource.registerHolder(this)
        return true
    }

    /**
     * A Skipped status or a true flag blocks the event and only reports it to the tracker; a null
     * flag counts as not disabled.
     */
    override fun dispatchEvent(event: AnalyticsEvent) {
        val router = dispatcher
        if (router != null) {
            val filter = router.filter as BaseCaseFilter
            val clockStore = router.clockStore as ClockStore
            val disabled = clockStore.getFlag()
            val isDisabled = disabled != null && disabled
            if (clockStore.getStatus() == SubmitStatus.Skipped || isDisabled) {
                val tracker = router.tracker as ProgramTracker
                tracker.reportBlocked()
            } else {
                val eventName = event.name
                // The lively event is never routed; it only flushes pending events.
                if (TextUtils.equals(eventName, "lively")) {
                    router.flushPending()
                } else {
                    // While the clock is lively, program_begin and fetch_cloud_chances flush
                    // pending events first and are then routed like any other event.
                    val isLively = (router.clock as ClockSource).isLively()
                    if (isLively) {
                        if (TextUtils.equals(eventName, "program_begin") || TextUtils.equals(eventName, "fetch_cloud_chances")) {
                            router.flushPending()
                        }
                    }
                    router.route(event)
                }
            }
        }
    }

    /**
     * Stores 0L paired with the current session id and resets the wrapper, then emits lively only
     * when the clock reports lively, which flushes pending events.
     */
    override fun onProgramBegin() {
        val wrapper = store.openSession()
        val session = (wrapper.state as ConfigReader).getSessionId()
        (wrapper.clockStore as ContentCaptureWrapper).putValue(0L, session)
        wrapper.reset()
        val event = configSource.isLively()
        if (event) {
            dispatchEvent(buildBaseEvent("lively", null))
        }
    }

    /**
     * Attaches the runner again, then notifies the ProgramListener if one exists.
     */
    override fun onStop() {
        val sessionRunner = runner
        if (sessionRunner != null) {
            sessionRunner.attach()
        }
        val listener = getComponent(ProgramListener::class.java)
        if (listener != null) {
            listener.onStopped()
        }
    }

    /**
     * Each record's value2 is compared with every key of values. On a match it takes that key's
     * value, and later keys are compared with the new value, so with {a=b, b=c} a record holding a
     * ends as b or c depending on map order.
     */
    override fun replaceValues(values: HashMap<String, String>) {
        val sessionRunner = runner
        if (sessionRunner != null) {
            val state = sessionRunner.state as ProgramState
            val currentValues = state.getEntries()
            val replacedValues = ArrayList<SavedRecord>()
            val iterator = currentValues.iterator()
            while (iterator.hasNext()) {
                val value = iterator.next()
                val id = value.id
                val uniqueId = value.uniqueId
                val name = value.name
                val score = value.score
                val enabled = value.enabled
                val tag = value.tag
                val timestamp = value.timestamp
                val originalValue = value.value2
                val extra = value.extra
                var replacement = originalValue
                var replaced = false
                val entrySet = values.entries
                val entryIterator = entrySet.iterator()
                while (entryIterator.hasNext()) {
                    val entry = entryIterator.next()
                    val key = entry.key
                    val newValue = entry.value
                    if (replacement == key) {
                        replacement = newValue
                        replaced = true
                    }
                }
                // Only changed records are passed to replaceEntries, and unmatched ones are left
                // out of the list; a timestamp of 0 is replaced by the current time.
                if (replaced) {
                    val finalTimestamp = if (timestamp == 0L) {
                        System.currentTimeMillis()
                    } else {
                        timestamp
                    }
                    val recordValue = SavedRecord(
                        id,
                        uniqueId,
                        enabled,
                        name,
                        score,
                        finalTimestamp,
                        tag,
                        replacement,
                        extra
                    )
                    replacedValues.add(recordValue)
                }
            }
            state.replaceEntries(replacedValues)
        }
    }

    // Events may only be built once the case filter has been set up.
    private fun buildBaseEvent(name: String, value: Double?): AnalyticsEvent {
        checkNotNull(programInfo)
        // The value stays null for lively and for times that were not positive.
        return AnalyticsEvent(null, name, value, 5)
    }
}
