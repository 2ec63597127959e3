// Stand-ins for Compose runtime internals that account.login.MultiActionFunction kind 21 touches: the set a composition
// collects its observed recompose scopes in, and a recompose scope's flag bits (RecomposeScopeImpl's flags).
package scopes

class ScopeSet {
    @JvmField
    val scopes = LinkedHashSet<Any?>()

    fun add(scope: Any?): Boolean = scopes.add(scope)
}
