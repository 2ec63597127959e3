// Library name: Composer.materialize under ui.Materializer (= ui.ComposedModifiers).
package ui

typealias Materializer = ComposedModifiers
