package assets

/** The end of a purchased-asset load (LoginFlowSuspendLambda kind 2): loaded with assets, or failed with a reason. */
object LoadSuccess

class LoadFailure(@JvmField val message: String)
