// Stand-in for a Compose ui node internal whose flag A0 app.dispatch2.LambdaDispatcher kind 2 sets to true
// (a lambda merged into the app's class; the node class is internal to the library). A holder of the flag.
package y1

class H_2 {
    @JvmField
    var A0: Boolean = false
}
