// Stand-ins: Play services measurement's obfuscated internals (the analytics service, its logger, prefs, flag config,
// worker and consent values) under the short names that app.handler.MultiTypeHandler's merged copies use (logEvent,
// recordEventParams, shouldRefresh, hasStoredTimestamp, zza, fromSingleChar). Only the touched members. No flag
// service stands behind the config: an unset flag reads as its default (0).
package dispatch

import android.os.Bundle
import android.util.Log
import java.util.concurrent.Executors

/** A consent value read from one character (x0_2.UNINITIALIZED: none read). */
class x0_2(@JvmField val code: Char?) {
    companion object {
        @JvmField val UNINITIALIZED = x0_2(null)
    }
}

/** e: the consent value of one character. */
object A0_2 {
    @JvmStatic fun e(code: Char): x0_2 = x0_2(code)
}

/** A flag with its default value. */
class MeasurementFlag(@JvmField val name: String, @JvmField val defaultValue: Long)

/** The flags: j0 the refresh interval (ms). */
object G_2 {
    @JvmField val j0 = MeasurementFlag("refresh_interval", 0L)
}

/** Flag values set for an app id (b0 reads one: the set value, else its default). */
class MeasurementConfig {
    private val values = HashMap<Pair<String?, String>, Long>()

    fun set(appId: String?, flag: MeasurementFlag, value: Long) {
        values[appId to flag.name] = value
    }

    fun b0(appId: String?, flag: MeasurementFlag): Long = values[appId to flag.name] ?: flag.defaultValue
}

/** One log level: writes to logcat at its priority (a: message; b/c/d: message with one to three arguments). */
class LogLevel(private val priority: Int) {
    fun a(message: String?) {
        Log.println(priority, "Measurement", message ?: "")
    }

    fun b(argument: Any?, message: String?) = a("$message: $argument")

    fun c(message: String?, first: Any?, second: Any?) = a("$message: $first, $second")

    fun d(message: String?, first: Any?, second: Any?, third: Any?) = a("$message: $first, $second, $third")
}

/** The service's logger: its levels as the code picks them (error, warning, info, debug, verbose). */
class MeasurementLogger {
    @JvmField val k0 = LogLevel(Log.ERROR)
    @JvmField val v = LogLevel(Log.ERROR)
    @JvmField val w = LogLevel(Log.ERROR)
    @JvmField val i = LogLevel(Log.ERROR)
    @JvmField val l0 = LogLevel(Log.WARN)
    @JvmField val Y = LogLevel(Log.WARN)
    @JvmField val Z = LogLevel(Log.WARN)
    @JvmField val X = LogLevel(Log.WARN)
    @JvmField val j0 = LogLevel(Log.INFO)
}

/** A stored string (l sets it). */
class StringPref {
    @JvmField var value: String? = null

    fun l(value: String?) {
        this.value = value
    }
}

/** A stored time (h sets it, g reads it; 0 when none was stored). */
class LongPref {
    @JvmField var value = 0L

    fun h(value: Long) {
        this.value = value
    }

    fun g(): Long = value
}

/** The service's prefs: u0 the last event parameters (as a uri), v0 the time they were stored. */
class MeasurementPrefs {
    @JvmField val u0 = StringPref()
    @JvmField val v0 = LongPref()
}

/** The service's worker thread: d0 runs a task on it, U is the start-of-work check (the worker is always running). */
class MeasurementWorker {
    private val executor = Executors.newSingleThreadExecutor()

    fun d0(task: Runnable) = executor.execute(task)

    fun U() {}
}

/** The service (scion): f its logger, i its worker, e its prefs, d its flag config; c() whether it runs on the client side. */
class o0_2 {
    @JvmField val f = MeasurementLogger()
    @JvmField val i = MeasurementWorker()
    @JvmField val e = MeasurementPrefs()
    @JvmField val d = MeasurementConfig()
    @JvmField var clientSide = false

    fun c(): Boolean = clientSide

    /** The trigger-registration eligibility (TaskRunnable kind 0): w.p0() is 1 once the app is eligible. */
    @JvmField val w = MeasurementEligibility()

    /** The trigger-uri worker (TaskRunnable kind 0). */
    @JvmField val j0 = TriggerWorker()

    companion object {
        @JvmStatic fun k(component: Any?) {
            checkNotNull(component) { "Component not created" }
        }

        /** The given part of the service must exist. */
        @JvmStatic fun l(component: Any?) {
            checkNotNull(component) { "Component not created" }
        }

        @JvmStatic fun j(component: Any?) {
            checkNotNull(component) { "Component not created" }
        }
    }
}

/** A component of the service: b the service. */
class i0_2(@JvmField val b: Any?)

/** The measurement client: Z its service (null until created), b() its worker. */
class H1_2(@JvmField var Z: o0_2?) {
    private val worker = MeasurementWorker()

    fun b(): MeasurementWorker = Z?.i ?: worker
}

/** One recorded event. */
class RecordedEvent(@JvmField val origin: String, @JvmField val name: String, @JvmField val params: Bundle?, @JvmField val timestamp: Long)

/** The event recorder: Z records an event (origin, name, params, two flags, time): kept in events. */
class R0_2 {
    @JvmField val events = ArrayList<RecordedEvent>()

    fun Z(origin: String, name: String, params: Bundle?, first: Boolean, second: Boolean, timestamp: Long) {
        synchronized(events) { events.add(RecordedEvent(origin, name, params, timestamp)) }
    }
}

/** Whether the app may register measurement triggers: p0() 1 when eligible (eligible is set by whoever grants it; 0 here). */
class MeasurementEligibility {
    @JvmField var eligible = 0L

    fun p0(): Long = eligible
}

/** A scheduled batch of trigger work: c() cancels it. */
class TriggerBatch {
    @JvmField var cancelled = false

    fun c() {
        cancelled = true
    }
}

/**
 * The trigger-uri worker: U() its start check, j0 the batch scheduled before (cancelled when a new
 * run starts), runs counted by run() (WorkerRunnable kind 3 runs it on a new thread).
 */
class TriggerWorker {
    @JvmField var j0: TriggerBatch? = null
    @JvmField var runs = 0

    fun U() {}

    fun run() {
        synchronized(this) { runs++ }
    }
}

/** Runs a measurement worker's job on the thread it is started on: kind 3 the trigger-uri worker's run. */
class WorkerRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        (target as TriggerWorker).run()
    }
}
