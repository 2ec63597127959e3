// Library names: animation.AnimationSpecs (Compose tween, spring, Animatable in compiled form) under the package that animationcore's importers name.
package animationcore

typealias AnimationSpecs = animation.AnimationSpecs
