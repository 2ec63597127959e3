// Library name: kotlinx.coroutines' FlowCollector under dc.j_2.
package dc

typealias j_2 = kotlinx.coroutines.flow.FlowCollector<Any?>

/** dc.c0_2: StateFlow (the template flows that WorkoutActionViewModel hands out). */
typealias c0_2<T> = kotlinx.coroutines.flow.StateFlow<T>
