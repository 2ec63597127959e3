// Stands in for Compose runtime's internal long-state record (SnapshotMutableLongStateImpl's LongStateStateRecord):
// c its value (DrawingFunction variant 2 reads a transition's start time from it).
package M0

class M0_2(@JvmField var c: Long = 0L)
