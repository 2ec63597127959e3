// Stand-in for a library internal: K4.i_2 is a value supplier whose a() gives its value (account.login.CoroutineTaskRunner
// kind 9 loads it into an ObjectRef). No app class implements it and no served library has an accessible class of that
// shape under this name.
package K4

interface i_2 {
    fun a(): Any?
}
