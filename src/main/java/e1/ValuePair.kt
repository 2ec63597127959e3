package e1

/** A pair of values read as fields (the test-solution SDK's profile entry: first the Profile, second its storage). */
class ValuePair(@JvmField val first: Any?, @JvmField val second: Any?)
