// Stand-in for Room's BaseRoomConnectionManager.DriverWrapper (internal) as app.compose.LambdaDispatcher2 kind 4 (its
// open, merged into the app) reads it: b holds the wrapped SQLiteDriver. The same short name holds a month's date range
// in app.calendar2 (MonthData.range: b its start, c its end), so it is a holder of two values.
package Ea

open class b_2(
    @JvmField var b: Any? = null,
    @JvmField var c: Any? = null,
)
