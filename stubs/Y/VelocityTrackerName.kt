// Library name: Compose's VelocityTracker under the short name Y.g_2 (the guide's ComposeLambda 23, a draggable's drag).
package Y

typealias g_2 = androidx.compose.ui.input.pointer.util.VelocityTracker
