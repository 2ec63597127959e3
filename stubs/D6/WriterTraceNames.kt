// Stands in for the Compose runtime's trace of a slot writer's group (runtime 1.9 internals) as
// app.compose.LambdaDispatcher2 kind 8 calls it, D6.e_2.t(writer, null, group, null): `import D6.t` at the call site.
// The writer stand-in (M0.J0_2) keeps no source information, so the trace is the group's own frame.
package D6

@Suppress("UNUSED_PARAMETER")
fun e_2.t(writer: M0.J0_2, sourceInformation: Any?, group: Int, location: Any?): List<Any?> = listOf(Y0.a_2(sourceInformation, group))
