// Library name: Compose's TextInclusionStrategy.ContainsCenter under text.TextInclusionStrategy.containsCenter.
package text

object TextInclusionStrategy {
    @JvmField val containsCenter: androidx.compose.ui.text.TextInclusionStrategy =
        androidx.compose.ui.text.TextInclusionStrategy.ContainsCenter
}
