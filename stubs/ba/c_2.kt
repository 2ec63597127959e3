// Stands in for the SupportSQLiteQuery that sqlite-framework's cursor factory binds (app.compose2.ScreenRenderer's
// default kind): its bindings (b).
package ba

class c_2(@JvmField val b: Any?)
