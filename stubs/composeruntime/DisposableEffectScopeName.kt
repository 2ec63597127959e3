// Library name: Compose runtime's DisposableEffectScope under the package app.media.DisposableEffectHandler imports it from.
package composeruntime

typealias DisposableEffectScope = androidx.compose.runtime.DisposableEffectScope
