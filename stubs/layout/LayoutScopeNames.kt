// Stand-ins for a Compose layout scope that MainLambda kind 0 fills (no app caller): the scope is marked in
// progress while each recorded entry is applied to it.
package layout

interface LayoutScope {
    var inProgress: Boolean
}

interface ScopeEntry {
    fun applyTo(scope: LayoutScope)
}
