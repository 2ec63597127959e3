// Library names: animation.AnimationSpecs (Compose tween, spring, Animatable in compiled form) under the package that animspec's importers name.
package animspec

typealias AnimationSpecs = animation.AnimationSpecs
