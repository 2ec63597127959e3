package ng

/** One option of a choice (app.dispatch5.DispatchingSuspendLambda kind 3 selects it): the value it stands for. */
class a_2(@JvmField val value: Any?)
