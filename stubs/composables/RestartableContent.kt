// Stand-in for the runtime's composable lambda holder (ComposableLambdaImpl) as a wrapped composition hands its content
// on: key, block and whether it is tracked.
package composables

class RestartableContent(@JvmField val key: Int, @JvmField val block: Any?, @JvmField val tracked: Boolean)
