// Library name: the empty Modifier (androidx.compose.ui.Modifier's companion) under the name
// modifiers.ModifierRoot.INSTANCE (the NPS screens; ui.ModifierRoot.instance is the same thing).
package modifiers

object ModifierRoot {
    @JvmField
    val INSTANCE: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
