// Library names: Navigation's NavDestination route matching (NavDestinationImpl.matchRoute, merged into
// app.db.query.BlurSnapshot) under the names it uses: NavDestination,
// NavDestination.DeepLinkMatch, NavDeepLink; its members as the library computes them.
package v4

import android.net.Uri
import android.os.Bundle
import androidx.navigation.NavArgument
import androidx.navigation.NavDeepLink

/** NavDeepLink.getMatchingArguments(uri, arguments). */
@Suppress("UNCHECKED_CAST")
fun NavDeepLink.matchArguments(uri: Uri, arguments: Map<*, *>): Bundle? =
    getMatchingArguments(uri, arguments as Map<String, NavArgument>)

/** NavDeepLink's internal calculateMatchingPathSegments: how many path segments the link and the pattern share. */
fun NavDeepLink.matchingPathSegments(uri: Uri): Int {
    val pattern = uriPattern ?: return 0
    return uri.pathSegments.toSet().intersect(Uri.parse(pattern).pathSegments.toSet()).size
}

/** NavDeepLink.isExactDeepLink. */
val NavDeepLink.isExact: Boolean
    get() = isExactDeepLink
