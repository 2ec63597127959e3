// Stands in for a library-internal class under its short name mi.g_2 that app.workout3.SettingsLambdaSelector kind 25 reads:
// a holder of one value [a] (the kind hands it to dg.d_2.L). Which library class it was is not told; kind 25 has no creator.
package mi

class g_2(@JvmField val a: Any?)
