// Stand-ins for Compose ui-text internals that app.dispatch2.LambdaDispatcher kinds 0 and 1 save (its
// SaverScope lambdas, merged into the app's class): e_2 an annotation whose one value a is saved, s a
// two-valued one (a, b) saved as a list, r_2 the saveable wrapper of s's first value. Data holders only.
package U1

class e_2(@JvmField val a: Any?)

class s(@JvmField val a: Any?, @JvmField val b: Any?)

class r_2(@JvmField val a: Any?)
