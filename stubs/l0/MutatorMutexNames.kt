// Library name: Compose foundation's MutatorMutex under l0.X_2.
package l0

typealias X_2 = androidx.compose.foundation.MutatorMutex
