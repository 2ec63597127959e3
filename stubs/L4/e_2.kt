// Stands in for Room's RoomSQLiteQuery bindings as the merged cursor-factory lambda (app.compose2.ScreenRenderer's
// default kind) reads them: the binding type of each 1-based index (d: 1 long, 2 double, 3 string, 4 blob, 5 null)
// and the long (e), double (f), string (i) and blob (v) values.
package L4

class e_2(capacity: Int) {
    @JvmField val d: IntArray = IntArray(capacity + 1)
    @JvmField val e: LongArray = LongArray(capacity + 1)
    @JvmField val f: DoubleArray = DoubleArray(capacity + 1)
    @JvmField val i: Array<String?> = arrayOfNulls(capacity + 1)
    @JvmField val v: Array<ByteArray?> = arrayOfNulls(capacity + 1)
}
