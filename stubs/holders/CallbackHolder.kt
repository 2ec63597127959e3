// Stand-in for the library holder whose callback app.callbacks.DispatchTask kind 2 hands a result to.
package holders

class CallbackHolder(@JvmField val callback: Any?)
