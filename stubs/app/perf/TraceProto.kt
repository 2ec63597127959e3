// Stand-in for firebase-perf's TraceMetric proto and its builder (firebase-perf is not served), as
// app.util2.TaggedWrapper.toProto fills it from a trace: name, start time and duration (microseconds), counters,
// subtraces, attributes and sessions.
package app.perf

class TraceProto private constructor() {
    var name: String = ""
    var startTime: Long = 0
    var duration: Long = 0
    val counters: MutableMap<String, Long> = LinkedHashMap()
    val subtraces: MutableList<TraceProto> = ArrayList()
    val attributes: MutableMap<String, String> = LinkedHashMap()
    val sessions: MutableList<Any?> = ArrayList()

    class Builder internal constructor() {
        @JvmField val instance = TraceProto()

        fun setName(name: String) = apply { instance.name = name }
        fun setStartTime(micros: Long) = apply { instance.startTime = micros }
        fun setDuration(micros: Long) = apply { instance.duration = micros }
        fun putCounter(name: String, count: Long) = apply { instance.counters[name] = count }
        fun addSubtrace(trace: TraceProto) = apply { instance.subtraces.add(trace) }

        /** The builder writes its one instance in place: nothing to copy. */
        fun copyOnWrite() = Unit

        fun build(): Any = instance
    }

    companion object {
        @JvmStatic fun newBuilder() = Builder()
        @JvmStatic fun getMutableAttributes(proto: TraceProto): MutableMap<String, String> = proto.attributes
        @JvmStatic fun addAllSessions(proto: TraceProto, sessions: List<Any?>) { proto.sessions.addAll(sessions) }
    }
}
