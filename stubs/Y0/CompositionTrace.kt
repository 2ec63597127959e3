// Stands in for Compose runtime's composition-trace search (runtime 1.9 internals: the served 1.7 runtime has none), as
// app.actions.ActionDispatcher kind 23 walks it: c_2 holds the composition (a); the composition its slot table (c), whether
// it keeps a trace (C) and the trace of its parent composition (E()); the table's groups are five ints each (key, info with
// the node bit, parent, size, slot start) and its slots an array, as the runtime lays them out; g_2 a found group and slot.
package Y0

/** The composition behind a trace request (a). */
class c_2(@JvmField val a: TraceComposition)

/** A composition as the trace search reads it: its slot table (c), whether tracing is on (C), its parent's trace (E()). */
class TraceComposition(
    @JvmField val c: TraceSlotTable,
    @JvmField val C: Boolean,
    private val parentTrace: List<Any?> = emptyList(),
) {
    fun E(): List<Any?> = parentTrace
}

/** The groups (five ints each) and slots of a composition; b is the number of groups. */
class TraceSlotTable(@JvmField val groups: IntArray, @JvmField val slots: Array<Any?>, @JvmField val slotsSize: Int) {
    @JvmField val b: Int = groups.size / GROUP_FIELDS

    /** Opens a reader over the table. */
    fun l(): TraceSlotReader = TraceSlotReader(this)

    companion object {
        const val GROUP_FIELDS = 5
        const val NODE_BIT = 0x40000000
    }
}

/** Reads a slot table: b its groups, c the group count, e the slot count; l(group) is a node group, n(group) its node. */
class TraceSlotReader(private val table: TraceSlotTable) {
    @JvmField val b: IntArray = table.groups
    @JvmField val c: Int = table.b
    @JvmField val e: Int = table.slotsSize
    var closed = false
        private set

    fun l(group: Int): Boolean = b[group * TraceSlotTable.GROUP_FIELDS + 1] and TraceSlotTable.NODE_BIT != 0

    /** A node group keeps its node in its first slot. */
    fun n(group: Int): Any? = if (l(group)) table.slots[b[group * TraceSlotTable.GROUP_FIELDS + 4]] else null

    /** The group's slot at index, counted from the group's slot start. */
    fun h(group: Int, index: Int): Any? = table.slots[b[group * TraceSlotTable.GROUP_FIELDS + 4] + index]

    /** The enclosing group of group, or -1 at the root. */
    fun parent(group: Int): Int = b[group * TraceSlotTable.GROUP_FIELDS + 2]

    fun key(group: Int): Int = b[group * TraceSlotTable.GROUP_FIELDS]

    /** Closes the reader. */
    fun c() {
        closed = true
    }
}

/** Where the target was found: the group (a) and, for slot data, the slot index (b; null for a node). */
class g_2(@JvmField val a: Int, @JvmField val b: Int?)
