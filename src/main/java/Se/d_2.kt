package Se

/** The row hh.ComposeLambda kind 4 draws with its on/off toggle (lg.k_2's e1): the row's label. */
class d_2(@JvmField val label: String)
