// Library name: SnapshotStateObserver.e() is its start() in compiled form (SingletonProvider 8).
package X0

import androidx.compose.runtime.snapshots.SnapshotStateObserver

fun SnapshotStateObserver.e() = start()
