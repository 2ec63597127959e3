// Stand-ins for Compose ui-text's font resolver internals (internal: FontFamilyResolverImpl.resolve and its TypefaceRequest)
// as account.login.MultiActionFunction kind 23 (the default typeface for a request without its font family) reads them;
// nothing in the app makes one.
package fonts

import androidx.compose.runtime.State

data class TypefaceLookup(val fontFamily: Any?, val weight: Any?, val style: Any?, val synthesis: Any?, val cacheKey: Any?)

interface TypefaceResolver {
    fun resolve(request: TypefaceLookup): State<Any?>
}
