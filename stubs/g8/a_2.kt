// Stand-in for Play Services' stats WakeLock (its timeout release, dispatch.TaskRunnable kind 2): a: its lock, j: its
// name, c: the holds counted, b() whether the wake lock is held, d() forgets the counted holds, e() releases one hold.
package g8

import android.os.PowerManager

class a_2(@JvmField val j: String, private val wakeLock: PowerManager.WakeLock) {
    @JvmField val a = Any()
    @JvmField var c = 0

    fun b(): Boolean = wakeLock.isHeld

    fun d() {
        c = 0
    }

    fun e() {
        if (wakeLock.isHeld) wakeLock.release()
        if (c > 0) c--
    }
}
