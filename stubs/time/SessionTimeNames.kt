// Stand-ins for Firebase Sessions' internal time source (TimeProvider and its Time) that the settings cache merged into
// app.session5.SessionConfigManager reads: WorkoutPlayBinding.currentTime() is the wall clock as a Time (ms, seconds).
package time

class WorkoutPlayBinding {
    fun currentTime(): Time = Time(System.currentTimeMillis())
}

class Time(@JvmField val ms: Long) {
    val seconds: Long get() = ms / 1000L
}
