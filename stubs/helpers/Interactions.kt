// Library name: the compiled form's remember { MutableInteractionSource() } helper under helpers.Interactions (= ComposeHelpers).
package helpers

typealias Interactions = ComposeHelpers
