// Library name: the empty Modifier (androidx.compose.ui.Modifier's companion) under the name ui.ModifierRoot.instance.
package ui

object ModifierRoot {
    @JvmField val instance: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
