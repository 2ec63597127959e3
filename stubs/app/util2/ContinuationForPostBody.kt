// Stand-in for Play Billing's internal holder (its payload a supplier, zzbt) that app.compat.TaggedHolder's kind 26 reads.
package app.util2

class ContinuationForPostBody(@JvmField var payload: Any?)
