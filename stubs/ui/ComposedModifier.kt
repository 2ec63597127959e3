// Library name: Composer.materialize under ui.ComposedModifier (= ui.ComposedModifiers).
package ui

typealias ComposedModifier = ComposedModifiers
