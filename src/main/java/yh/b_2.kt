package yh

/** The content strings that app.dispatch5.DispatchingSuspendLambda kind 17 fetches: id -> its text. */
class b_2(@JvmField val a: Map<String, xh.i_2>)
