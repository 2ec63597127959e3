// Library name: Compose UI's Modifier under app.modifier (its companion is the empty Modifier).
package app.modifier

typealias Modifier = androidx.compose.ui.Modifier
