// Library name: Compose's Offset as app.actions.StateSetter's last kind hands it to a stored callback.
package app.geometry

typealias Position = androidx.compose.ui.geometry.Offset
