// Library name: Composer.materialize (androidx.compose.ui) under uicore.ComposedModifier (= ComposedModifiers).
package uicore

typealias ComposedModifier = ComposedModifiers
