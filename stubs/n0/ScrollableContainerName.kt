// Library name: Compose foundation's ScrollableContainerNode (internal, androidx.compose.foundation.gestures) under the
// short name n0.e0_2, and its enabled flag under l0 (CallbackDispatcher kind 24: the traversal that looks for an enabled
// scrollable container among the ancestors).
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_TYPEALIAS_EXPANDED_TYPE", "EXPOSED_PROPERTY_TYPE", "EXPOSED_RECEIVER_TYPE")

package n0

import androidx.compose.foundation.gestures.ScrollableContainerNode

typealias e0_2 = ScrollableContainerNode

val ScrollableContainerNode.l0: Boolean get() = enabled
