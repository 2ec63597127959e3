// Stand-in for firebase-perf's Timer (the registry does not serve firebase-perf): a point in time in
// microseconds (a), and c, the microseconds from it to a later timer.
package com.google.firebase.perf.util

class Timer(@JvmField val a: Long = System.currentTimeMillis() * 1000) {
    fun c(end: Timer): Long = end.a - a
}
