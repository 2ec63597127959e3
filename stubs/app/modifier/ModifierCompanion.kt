// Library name: the empty Modifier (androidx.compose.ui.Modifier.Companion) under the name that compiled-form code
// imports from app.modifier: the object is itself the empty modifier (Kotlin callers use it as a value, Java callers
// read ModifierCompanion.INSTANCE).
package app.modifier

object ModifierCompanion : androidx.compose.ui.Modifier by androidx.compose.ui.Modifier {
    @JvmField val instance: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
    @JvmField val Default: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier
}
