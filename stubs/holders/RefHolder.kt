// Library name: androidx.sqlite's DBRefHolder under holders.RefHolder = the refs.RefHolder stand-in; RefHolder(kind) is the
// compiled constructor call of app.dispatch3.ThunkDispatcher kind 5 (a new, empty holder).
package holders

typealias RefHolder = refs.RefHolder

@Suppress("UNUSED_PARAMETER")
fun RefHolder(kind: Int): refs.RefHolder = refs.RefHolder()
