// Library names: Composer.Empty and neverEqualPolicy() under runtime.ComposerConstants.EMPTY and runtime.CompositionMarker.NEVER_EQUAL
// (app.activitytemplate.ActivityTemplateFragment2), as app.runtime.ComposerKeys and coil.request.EmptyMarker give them.
package runtime

typealias ComposerConstants = app.runtime.ComposerKeys
typealias CompositionMarker = coil.request.EmptyMarker
