package state

/** A flag of the tracking SDK's base state (AppCore holds kind 27, unset). */
class BaseState(val kind: Int, @Volatile var value: Boolean)
