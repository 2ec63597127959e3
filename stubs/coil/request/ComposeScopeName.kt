// Library name: coil.request.ComposeScope is Compose's DisposableEffectScope (not a Coil class).
package coil.request

typealias ComposeScope = androidx.compose.runtime.DisposableEffectScope
