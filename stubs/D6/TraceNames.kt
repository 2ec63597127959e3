// Stands in for Compose runtime's trace of a slot-table location (runtime 1.9 internals) as app.actions.ActionDispatcher
// kind 23 calls it, D6.e_2.V(reader, group, slot): `import D6.V` at the call site.
package D6

import Y0.TraceSlotReader

/** The keys of the groups from the found group out to the root, innermost first (the slot adds nothing to the path). */
@Suppress("UNUSED_PARAMETER")
fun e_2.V(reader: TraceSlotReader, group: Int, slot: Int?): List<Any?> {
    val keys = ArrayList<Any?>()
    var current = group
    while (current >= 0) {
        keys.add(reader.key(current))
        current = reader.parent(current)
    }
    return keys
}
