// Stand-in for firebase-perf's Trace (the registry does not serve firebase-perf): the fields that the
// app's trace-to-proto code reads under their short names: d name, Y start and Z end timers, e counters
// by name, v subtraces, i sessions; attributes by name.
package com.google.firebase.perf.metrics

import com.google.firebase.perf.util.Timer

class Trace(@JvmField val d: String) {
    @JvmField var Y: Timer = Timer()
    @JvmField var Z: Timer = Timer()
    @JvmField val e: MutableMap<String, Any?> = LinkedHashMap()
    @JvmField val v: MutableList<Trace> = ArrayList()
    @JvmField val i: MutableList<Any?> = ArrayList()
    private val attributes: MutableMap<String, String> = LinkedHashMap()

    fun getAttributes(): Map<String, String> = HashMap(attributes)
}
