// Library names and stand-ins for Compose ui's semantics pieces that app.ui.workout.DispatchingLambda uses:
// SemanticsConfiguration, ScrollAxisRange; a bounded semantics node (its semantics node) and a semantics
// tree node (its layout node) stand in for the internal SemanticsNodeWithAdjustedBounds / SemanticsNode.
package semantics

class SemanticsTreeNode(val layoutNode: Any?)

class BoundedSemanticsNode(val semanticsNode: SemanticsTreeNode?, val bounds: android.graphics.Rect = android.graphics.Rect())
