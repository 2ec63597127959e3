// Stand-in: the source-information tree that PlayerDelegate.containsSource searches (Compose's group source
// information, internal to the runtime): a node's children are further SourceInfo nodes or LayoutResult leaves.
package coil.request

class SourceInfo(@JvmField val children: List<Any?>?)

class LayoutResult
