// Library name: the completion continuation (a kotlin.coroutines.Continuation) as the player loaders' compiled form
// passes it around untyped; coroutinesupport.SuspendLambdaBase's create returns the new loader under this name.
package continuations

typealias ContinuationRef = Any
