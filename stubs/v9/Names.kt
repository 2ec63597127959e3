// Stands in for a library holder of a preferences DataStore (v9.a_2: c the store), as app.dispatch5's copy reads it.
package v9

class a_2(@JvmField val c: androidx.datastore.core.DataStore<Any?>)
