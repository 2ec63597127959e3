package xh

/** A content string's text (app.dispatch5.DispatchingSuspendLambda kind 17 splits it on "++"). */
class i_2(@JvmField val c: String)
