package registry

import app.callbacks2.TaskHandler
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The user-data store's module registry (kind 20, app.billing2.UserDataStore.listeners): the
 * handler of each module that syncs, by its title. [primary] holds the modules kept in the
 * user-data store, [secondary] those whose rows live in the database; the sync runs one task per
 * non-empty list.
 */
class ReviewManagerTask(val kind: Int) {
    val primary = CopyOnWriteArrayList<TaskHandler>()
    val secondary = CopyOnWriteArrayList<TaskHandler>()

    fun handlerFor(module: String): TaskHandler? =
        primary.firstOrNull { it.title == module } ?: secondary.firstOrNull { it.title == module }
}
