// Library name: the Compose runtime's Composer under the name that the app's compiled-form code
// imports (androidx.compose.runtime.Composer).
package composeruntime

typealias ComposerImpl = androidx.compose.runtime.Composer
