// Library name: Compose material's internal MinimumInteractiveModifier (the 48 dp minimum touch target element), as its
// public form Modifier.minimumInteractiveComponentSize(); a = the element's modifier.
package material

import androidx.compose.material.minimumInteractiveComponentSize
import androidx.compose.ui.Modifier

object MinimumInteractiveModifier {
    @JvmField
    val a: Modifier = Modifier.minimumInteractiveComponentSize()
}
