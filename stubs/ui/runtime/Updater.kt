// Library name: Updater.set under the name that ui.runtime importers use (see runtime/Updater.kt).
package ui.runtime

typealias Updater = runtime.Updater
