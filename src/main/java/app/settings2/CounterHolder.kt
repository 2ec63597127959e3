package app.settings2

/**
 * A kind-switched holder that its callers create and hand on (MultiTypeAdapter's linker, kind 28;
 * TaggedWrapper's default target, kind 3); none of them calls a member of it.
 */
class CounterHolder(val kind: Int)
