package app.push.storage

/**
 * How a push rule repeats, by the name stored in RoomPush.repeatUnit; [value] is the
 * day_repeat_model number sent to the push server.
 */
enum class IntervalType(val value: Int) {
    doItOnce(0),
    daily(1),
}
