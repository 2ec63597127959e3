// Stands in for Compose runtime's DiagnosticComposeException (not in the served runtime): the composition trace attached
// to a failure as a suppressed exception (app.core.AppUtils.logDiagnostics attaches it once per cause chain).
package androidx.compose.runtime.tooling

class DiagnosticComposeException(val trace: List<Any?>) : RuntimeException() {
    override val message: String
        get() = "Composition stack when thrown:\n" + trace.joinToString("\n") { "\tat $it" }
}
