// Library name: Composer.materialize(modifier) (androidx.compose.ui, ComposedModifierKt) under the name app.exercise
// GuideCardContent imports from ui.modifier (ui.ComposedModifiers.materialize).
package ui.modifier

typealias ComposedModifierKt = ui.ComposedModifiers
