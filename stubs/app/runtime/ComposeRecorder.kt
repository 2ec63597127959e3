// Library name: the Compose runtime's Composer under the name app.runtime's importers use.
package app.runtime

typealias ComposeRecorder = androidx.compose.runtime.Composer
