// Stand-ins for library internals that app.core.AppUtils (merged library code) calls on the served classes, in app.core's package so that its lines need no import: MutableVector's array constructor (PublishedApi internal), SemanticsNode.getChildren and findCoordinator, SemanticsConfiguration.props (internal; Compose UI's scroll-capture walk), Play Services' package-private ListenerHolder constructor, NavController.impl.
package app.core

import androidx.compose.runtime.collection.MutableVector
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.semantics.SemanticsConfiguration
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsPropertyKey

/** An empty vector with room for the given array's length. */
inline fun <reified T> MutableVector(content: Array<T?>): MutableVector<T> = MutableVector<T>(content.size)

/** The node's children (the public list; the flags of the internal form are not reachable). */
@Suppress("UNUSED_PARAMETER")
fun SemanticsNode.getChildren(includeReplacedSubtree: Boolean, includeFakeNodes: Boolean): List<SemanticsNode> = children

/** The coordinates of the node's layout while it is attached. */
fun SemanticsNode.findCoordinator(): LayoutCoordinates? = layoutInfo.coordinates.takeIf { it.isAttached }

/** The configuration's entries as a map by key. */
val SemanticsConfiguration.props: Map<SemanticsPropertyKey<*>, Any?>
    get() = associate { it.key to it.value }

/** Play Services' ListenerHolder constructor is package-private: the public ListenerHolders.createListenerHolder builds the same holder. */
fun <L : Any> ListenerHolder(looper: android.os.Looper, listener: L, listenerType: String): com.google.android.gms.common.api.internal.ListenerHolder<L> =
    com.google.android.gms.common.api.internal.ListenerHolders.createListenerHolder(listener, looper, listenerType)

/** NavController's internal NavControllerImpl (navigation 2.9): the controller's own public members (back-stack flow, navigator provider) are the same. */
val androidx.navigation.NavController.impl: androidx.navigation.NavController
    get() = this
