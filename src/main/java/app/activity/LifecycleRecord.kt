/*
 * Pairs a PlayerDelegate with a mutable list of lifecycle event observers, which starts empty.
 */
package app.activity

import androidx.lifecycle.LifecycleEventObserver
import app.playback.PlayerDelegate

class LifecycleRecord(
    val lifecycle: PlayerDelegate,
) {
    val observers: ArrayList<LifecycleEventObserver> = ArrayList()
}
