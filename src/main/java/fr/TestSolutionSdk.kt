package fr

import android.app.Application
import android.support.v4.media.a_2
import appcontext.AppContext
import e1.ValuePair
import java.util.UUID
import java.util.concurrent.Executors
import w.ValueHolder

/*
 * The test-solution SDK (the maker's experiments client that life.enerjoy.testsolution.TestSolutionProvider serves to the
 * app through ContentResolver.call): a plain local stand-in written from the provider's calls, with no server. It keeps
 * the signed-in users, the profile (god id, consent), the attributes and the recorded events in the app's own stores; it
 * knows no issue (experiment) of its own, so issue look-ups answer "not found" as the provider says. Its tasks run in
 * posting order on one background thread.
 */

/** What the provider reads through its session: issues, the event recorder and the attribute store. */
interface TsClient {
    fun getIssue(issueId: String): Issue?
    fun getEventRecorder(): EventRecorder?
    fun getAttributeStore(): AttributeStore?
}

/** The SDK itself, the session of a signed-out user. */
object TestSolution : TsClient {
    /** Set once InitializeTask ran: a second init answers through AlreadyInitializedTask. */
    @JvmField @Volatile var initialized = false

    @JvmField val users = HashMap<String, UserSession>()
    @JvmField val recorder = EventRecorderImpl()
    @JvmField val attributes = ValueHolder(AttributeManager())
    private val profileStorage by lazy { a_2(KeyValueStore("ts_base.profile")) }

    /** What init hands its outcome to (the provider passes one that does nothing more). */
    interface InitListener {
        fun onInitFinished(success: Boolean) {}
    }

    /** The stored profile with its storage (first: Profile, second: a_2), or null before init. */
    fun getProfileEntry(): ValuePair? = if (initialized) ValuePair(profileStorage.load(), profileStorage) else null

    /** The session of [loginId] (one per login, kept while the process lives). */
    @Synchronized
    fun getUser(loginId: String): UserSession = users.getOrPut(loginId) { UserSession(loginId) }

    override fun getIssue(issueId: String): Issue? = null
    override fun getEventRecorder(): EventRecorder = recorder
    override fun getAttributeStore(): AttributeStore = attributes
}

/** A signed-in user's session: its own issues, events and attributes. */
class UserSession(@JvmField val loginId: String) : TsClient {
    @JvmField val recorder = EventRecorderImpl()
    @JvmField val attributes = ValueHolder(AttributeManager())
    @JvmField @Volatile var loggedIn = true

    fun logout(callback: Completion.Callback) {
        TaskRunner.post(TaskRunner, Runnable {
            loggedIn = false
            synchronized(TestSolution) { TestSolution.users.remove(loginId) }
            callback.onComplete(true, null)
        })
    }

    override fun getIssue(issueId: String): Issue? = null
    override fun getEventRecorder(): EventRecorder = recorder
    override fun getAttributeStore(): AttributeStore = attributes
}

/** An asynchronous call's end. */
class Completion {
    fun interface Callback {
        fun onComplete(success: Boolean, error: TsError?)
    }
}

/** Why a call failed. */
class TsError(@JvmField val message: String?)

/** An experiment the user takes part in. */
interface Issue {
    val issueId: String
}

/** An issue with its inputs by key (typed values: Double, Boolean, String, li.IssueAsset, li.IssueClass). */
class IssueImpl(override val issueId: String, @JvmField val inputs: Map<String, Any?>) : Issue {
    /** The input [key] when it holds a value of [type], else null. */
    fun getInput(type: Class<*>, key: String): Any? {
        val value = inputs[key] ?: return null
        val boxed = (type.kotlin.javaObjectType)
        return if (boxed.isInstance(value)) value else null
    }
}

/** Where events go. */
interface EventRecorder

enum class EventCategory { CUSTOM, ISSUE, SESSION }

/** One recorded event: its category, issue, key, value and extra. */
class EventRecord(
    @JvmField val category: EventCategory,
    @JvmField val issueId: String?,
    @JvmField val key: String,
    @JvmField val value: Double?,
    @JvmField val extra: Any?,
)

/** The "the user is here" event that record_lively sends. */
class LivelyTracker(private val eventName: String) {
    fun getEventName(): String = eventName
}

/** The recorder: the events recorded so far, in order. */
class EventRecorderImpl : EventRecorder {
    @JvmField val livelyTracker: LivelyTracker? = LivelyTracker("lively")
    @JvmField val records = java.util.Collections.synchronizedList(ArrayList<EventRecord>())

    fun record(record: EventRecord) {
        records.add(record)
    }
}

/** Records [record] with [recorder]. */
class RecordEventTask(private val recorder: EventRecorderImpl, private val record: EventRecord) : Runnable {
    override fun run() = recorder.record(record)
}

/** Records an issue's event [key] with its [value] (the recorder of the SDK). */
class RecordIssueEventTask(private val issue: IssueImpl, private val value: Double?, private val key: String) : Runnable {
    override fun run() = TestSolution.recorder.record(EventRecord(EventCategory.ISSUE, issue.issueId, key, value, null))
}

/** The attribute store of a client (w.ValueHolder holds its AttributeManager). */
interface AttributeStore

/** The user's attributes by type. */
class AttributeManager {
    @JvmField val strings = HashMap<String, String>()
    @JvmField val booleans = HashMap<String, Boolean>()
    @JvmField val doubles = HashMap<String, Double>()
}

/** Attribute changes collected before they apply (pending: the values by type). */
class AttributeEditor(@JvmField val manager: AttributeManager) {
    @JvmField val pending = AttributeManager()
}

/** Applies an editor's pending attributes to its manager. */
class ApplyAttributesTask(private val editor: AttributeEditor) : Runnable {
    override fun run() {
        synchronized(editor.manager) {
            editor.manager.strings.putAll(editor.pending.strings)
            editor.manager.booleans.putAll(editor.pending.booleans)
            editor.manager.doubles.putAll(editor.pending.doubles)
        }
    }
}

enum class ConsentState { UNKNOWN, ACCEPTED, DECLINED }

/** The user's profile: the god id and the GDPR consent. */
class Profile(@JvmField var godId: String?, @JvmField var consentState: ConsentState)

/** A profile change: [profile] is a copy that ApplyProfileTask stores with [storage]. */
class ProfileEditor(@JvmField val storage: a_2, profile: Profile) {
    @JvmField val profile = Profile(profile.godId, profile.consentState)
}

/** Stores an editor's profile. */
class ApplyProfileTask(private val editor: ProfileEditor) : Runnable {
    override fun run() = editor.storage.save(editor.profile)
}

/** The device's id for the SDK (get_id_phone): made once and kept. */
class DeviceIdentity {
    companion object {
        private val store by lazy { KeyValueStore("ts_base.device") }

        @Synchronized
        fun getPhoneId(): String = (store.get(String::class.java, "id_phone") as String?)
            ?: UUID.randomUUID().toString().also { store.put(it, "id_phone") }
    }
}

/** Session start and end callbacks (the provider's ProviderConfig extends it). */
open class SessionListener {
    open fun onSessionStart() {}
    open fun onSessionStarted() {}
    open fun onSessionEnd() {}
    open fun onSessionEnded(durationMillis: Long) {}
}

class SessionStartTask(private val listener: SessionListener) : Runnable {
    override fun run() = listener.onSessionStart()
}

class SessionStartedTask(private val listener: SessionListener) : Runnable {
    override fun run() = listener.onSessionStarted()
}

class SessionEndTask(private val listener: SessionListener) : Runnable {
    override fun run() = listener.onSessionEnd()
}

class SessionEndedTask(private val listener: SessionListener, private val durationMillis: Long) : Runnable {
    override fun run() = listener.onSessionEnded(durationMillis)
}

/** A part of the SDK that init starts. */
interface SdkModule {
    fun initialize()
}

/** The SDK's settings: the application, the session listener, whether it upgrades, its host, channel, region and modules. */
class TsConfig(
    @JvmField val application: Application,
    @JvmField val listener: SessionListener,
    @JvmField val upgrade: Boolean,
    @JvmField val host: String?,
    @JvmField val channel: String?,
    @JvmField val region: String?,
    @JvmField val modules: ArrayList<SdkModule>,
) {
    class Builder(@JvmField val application: Application, @JvmField val listener: SessionListener) {
        @JvmField var upgrade = false
        @JvmField var host: String? = null
        @JvmField var channel: String? = null
        @JvmField var region: String? = null
        @JvmField val modules = ArrayList<SdkModule>()
    }
}

/** Init once more: the SDK is already up. */
class AlreadyInitializedTask(private val listener: TestSolution.InitListener) : Runnable {
    override fun run() = listener.onInitFinished(true)
}

/** Init: the SDK is up with [config]. */
class InitializeTask(
    private val application: Application,
    private val config: TsConfig,
    private val listener: TestSolution.InitListener,
) : Runnable {
    override fun run() {
        TestSolution.initialized = true
        listener.onInitFinished(true)
    }
}

/** The SDK's tasks: run in posting order on one background thread; host, channel and region are init's. */
object TaskRunner {
    @JvmField var host: String? = null
    @JvmField var channel: String? = null
    @JvmField var region: String? = null
    private val executor = Executors.newSingleThreadExecutor { Thread(it, "ts-tasks").apply { isDaemon = true } }

    @JvmStatic
    @Suppress("UNUSED_PARAMETER")
    fun post(runner: TaskRunner, task: Runnable) {
        executor.execute(task)
    }
}

/** The application the SDK runs in. */
object AppHolder {
    @JvmStatic
    fun getApplication(): Application = AppContext.get().applicationContext as Application
}
