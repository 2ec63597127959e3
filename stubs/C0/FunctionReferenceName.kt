// Library name: the Kotlin compiler's bound function reference (arity, receiver, owner, name, signature, flags, kind) under
// the short name C0.u_2: references.BoundFunctionReference (calls the named no-argument method on its receiver).
package C0

typealias u_2 = references.BoundFunctionReference
