package base

import app.notify.ChangeNotifier

/**
 * Base of the workout repository: holds the change notifier that its flows observe. [kind] is the
 * number its subclass hands in (WorkoutRepository: 3).
 */
open class WorkoutTemplateRepository(val kind: Int) {
    val notifier = ChangeNotifier()

    /** Null while no flow observes the repository's changes. */
    val invalidationObserver: ChangeNotifier.Observer?
        get() = notifier.firstObserver
}
