// Library name: Updater.set under the name that composeruntime importers use (see runtime/Updater.kt).
package composeruntime

typealias Updater = runtime.Updater
