package app.session

/**
 * The test-solution SDK's session store (a registry component): whether the session is active, unlocked and its
 * sync switches; edits write values under the store's keys and are saved together on commit.
 */
interface SessionStore {
    fun isActive(): Boolean

    fun isUnlocked(): Boolean

    fun isImportEnabled(): Boolean

    fun isSyncEnabled(): Boolean

    fun readFlag(): Boolean?

    /** Marks the session as used now. */
    fun touch()

    fun beginEdit(): SessionEdit

    fun edit(): SessionEdit

    /** The edit that records a sync: the sync time under the current key. */
    fun syncRecord(): SessionEdit

    /** The time that the sync record holds (what syncRecord() last stored under the current key); null before the first sync. */
    fun lastSyncTime(): Long?

    /** The time the fetched variables were last stored (edit()'s timestamp key, the sync pipeline's fetch); null before the first. */
    fun lastChangeTime(): Long?

    /** An edit of the current session (the session controller's and the registry's name). */
    fun openSession(): SessionEdit

    /** The current session's id; null before the first session is stored. */
    fun getCurrentSession(): String?

    // The device details that DeviceInfoReporter writes once (null until written).
    fun isFlagTracked(): Boolean

    fun installId(): String?

    fun advertisingId(): String?

    fun platform(): String?

    fun deviceType(): String?

    fun bucket(): Int?

    // The values the sync's messaging handler keeps (MessagingHandler, TaskRunnable).
    fun getFormReader(): app.form2.FormReader?

    fun getCounter(): Int?

    fun readEnabled(): Boolean?

    fun readVersion(): Int?

    /** An edit of one value (the advertising id that app.dispatch4.TaskDispatcher kind 10 looks up): key, payload, flush. */
    fun createEvent(): SessionEdit
}

/**
 * One edit of the session store: [keys] tells the key names, [writer] takes the values; commit (or apply) saves them.
 * The SDK's callers name the two parts differently (config/source/state/labelKeys for the keys, store/clockStore/
 * storage for the writer, reset for commit).
 */
class SessionEdit(@JvmField val keys: Any?, @JvmField val writer: Any?, private val save: Runnable) {
    /** A second key set, for the state store's edit (TaskRunnable reads first, second and third). */
    @JvmField var second: Any? = null

    val first: Any? get() = keys
    val third: Any? get() = writer

    val config: Any? get() = keys
    val source: Any? get() = keys
    val state: Any? get() = keys
    val labelKeys: Any? get() = keys
    val store: Any? get() = writer
    val clockStore: Any? get() = writer
    val storage: Any? get() = writer

    /** The handler switch that this edit saves (the store's save reads it; readEnabled gives it back). */
    @JvmField var enabled: Boolean? = null

    fun setEnabled(value: Boolean) {
        enabled = value
    }

    fun commit() = save.run()

    /** createEvent's names: the key (config.ConfigKey), the payload (the writer), flush = commit. */
    val key: Any? get() = keys
    val payload: Any? get() = writer

    fun flush() = save.run()

    fun apply() = save.run()

    fun reset() = save.run()
}
