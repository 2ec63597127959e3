// Stands in for a Media3 ListenerSet.Event of the analytics collector (private lambdas in the library): the kind of
// event that TaskRunnable kind 4 sends to the collector's listeners.
package analytics

class EventAction(@JvmField val kind: Int)
