// Stand-in for the Compose runtime's composition stack-trace frame (runtime 1.9 internals) as app.compose.LambdaDispatcher2
// kind 8 builds and reads it: a frame of two values (a, b), the second the source line.
package Y0

class a_2(@JvmField val a: Any?, @JvmField val b: Any?)
