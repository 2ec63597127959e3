package kf

/**
 * hh.ComposeLambda kind 9's host: shows a sheet (config, final admission) through the dialog queue; the queue reports
 * the sheet's outcome back to it (Q2.a_2(host, 29)): [shown] counts the sheets that were shown (nothing
 * else names it).
 */
class b_2 {
    @JvmField
    var shown: Int = 0
}
