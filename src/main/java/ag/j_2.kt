package ag

/** The sheet hh.ComposeLambda kind 9 shows (cg.a_2.g builds the dialog from it): its title and message. */
class j_2(@JvmField val title: String, @JvmField val message: String)
