// Compose compiler helper in compiled form under the name that app.guide3.BoxContentBuilder imports from app.errors:
// a when with no matching branch inside a replace group closes the group and returns the exception to throw (k3.d_2.u).
package app.errors

import androidx.compose.runtime.Composer

object ComposeErrors {
    @JvmStatic fun noWhenBranch(composer: Composer, key: Int, unused: Boolean): NoWhenBranchMatchedException =
        k3.d_2.u(composer, key, unused)
}
