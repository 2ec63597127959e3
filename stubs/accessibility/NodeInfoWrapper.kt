// Stands in for androidx.core's AccessibilityNodeInfoCompat as app.ui.workout.DispatchingLambda reads it: the wrapped info.
package accessibility

class NodeInfoWrapper(val info: android.view.accessibility.AccessibilityNodeInfo)
