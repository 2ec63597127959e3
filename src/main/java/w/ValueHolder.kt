package w

import fr.AttributeStore

/** A client's attribute store as TestSolutionProvider reads it: it holds the AttributeManager in [value]. */
class ValueHolder(@JvmField val value: Any?) : AttributeStore
