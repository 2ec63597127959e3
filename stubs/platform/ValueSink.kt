// Library name: the flow collector that MultiStateSuspendLambda's last kind forwards a shared flow's values to.
package platform

typealias ValueSink = kotlinx.coroutines.flow.FlowCollector<Any?>
