package app.events2

import java.io.File

/**
 * Merged holder; the constructor that makes it tells the job.
 *
 * - The test-solution SDK's data-change event (the eight-argument form ending in its kind: StartupTaskRunner, the
 *   sync pipeline): the added titles, the tags, the removed keys, the entries ([items], also read as [payload]), the
 *   association, the request settings and the extras. ServiceBootstrap makes it by names: timers are the removed ids,
 *   init the entries, and updated/failed/skipped the lists it keeps beside them.
 * - The session controller's router (SessionController): its settings, tracker, clock, logger, case filter, program
 *   state, state store and session store.
 * - The session binder's override source (HorizontalSessionBinder): config, scope, session and presenter.
 * - The crash report store's folders (app.events2.EventFileStore) and its file helpers.
 */
class EventRouter(
    @JvmField val added: List<*>?,
    @JvmField val tags: List<*>?,
    @JvmField val removed: List<*>?,
    @JvmField val items: List<*>?,
    @JvmField val association: Any?,
    @JvmField val settings: Any?,
    @JvmField val extras: Any?,
    @JvmField val kind: Int,
) {
    @JvmField val payload: Any? = items

    @JvmField var updated: List<*>? = null
    @JvmField var failed: List<*>? = null
    @JvmField var skipped: List<*>? = null

    constructor(timers: List<*>?, init: List<*>?, updated: List<*>?, failed: List<*>?, skipped: List<*>?) :
        this(null, null, timers, init, null, null, null, 0) {
        this.updated = updated
        this.failed = failed
        this.skipped = skipped
    }

    // The session controller's router.
    @JvmField var tracker: Any? = null
    @JvmField var clock: Any? = null
    @JvmField var logger: Any? = null
    @JvmField var filter: Any? = null
    @JvmField var state: Any? = null
    @JvmField var clockStore: Any? = null
    @JvmField var store: Any? = null

    constructor(
        settings: Any?, tracker: Any?, clock: Any?, logger: Any?, filter: Any?, state: Any?, clockStore: Any?, store: Any?,
    ) : this(null, null, null, null, null, settings, null, 2) {
        this.tracker = tracker
        this.clock = clock
        this.logger = logger
        this.filter = filter
        this.state = state
        this.clockStore = clockStore
        this.store = store
    }

    /** The session controller's events that wait for the next flush, in order; [flushPending] hands them to [routed]. */
    @JvmField val pending = ArrayList<Any?>()
    @JvmField val routed = ArrayList<Any?>()

    fun route(event: Any?) {
        pending.add(event)
    }

    fun flushPending() {
        routed.addAll(pending)
        pending.clear()
    }

    // The session binder's override source.
    @JvmField var config: Any? = null
    @JvmField var scope: Any? = null
    @JvmField var session: Any? = null
    @JvmField var presenter: Any? = null

    /** The override values the source holds by key (MessagingHandler compares them with the fields saved at the last fetch). */
    @JvmField var values: HashMap<String, Any?> = HashMap()

    constructor(config: Any?, scope: Any?, session: Any?, presenter: Any?) : this(null, null, null, null, null, null, null, 4) {
        this.config = config
        this.scope = scope
        this.session = session
        this.presenter = presenter
    }

    // The crash report store's folders.
    @JvmField var reportsDir: Any? = null
    @JvmField var priorityReportsDir: Any? = null
    @JvmField var urgentReportsDir: Any? = null
    @JvmField var sessionsDir: Any? = null

    /** A file of one session's folder under [sessionsDir] (EventFileStore.saveEvent); the folder is made first. */
    fun getSessionFile(sessionId: String, fileName: String): File =
        File(File(sessionsDir as File, sessionId).apply { mkdirs() }, fileName)

    companion object {
        /** The array's elements as a list; a null array (a folder that can't be listed) gives an empty list. */
        @JvmStatic
        fun <T> toList(array: Array<T>?): List<T> = array?.toList() ?: emptyList()

        /** Deletes the file, or the folder with all it holds. */
        @JvmStatic
        fun deleteFile(file: File) {
            file.deleteRecursively()
        }
    }
}
