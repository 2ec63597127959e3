// Library name: Coil's CachePolicy (coil.request) under the short name w5.b_2; a is ENABLED.
package w5

import coil.request.CachePolicy

object b_2 {
    @JvmField val a: CachePolicy = CachePolicy.ENABLED
}
