// Stand-in for a library internal merged into app.tasks.TaskDispatcher kind 11: where the config snapshot is kept between runs.
package app.storage

import app.model.ModuleKey

interface SnapshotStorage {
    fun load(): ModuleKey?
}
