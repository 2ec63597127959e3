// The app's build constants (life.enerjoy.justfit.BuildConfig) under the name app.util2.TaggedWrapper imports.
package app.debug

typealias BuildConfig = life.enerjoy.justfit.BuildConfig
