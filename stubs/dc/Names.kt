// Library name: kotlinx.coroutines' FlowCollector under dc.j_2.
package dc

typealias j_2 = kotlinx.coroutines.flow.FlowCollector<Any?>
