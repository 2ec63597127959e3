// Stand-ins for Firebase Sessions' internals of a later SDK than the served one (no such classes in it), under the short
// names SharedUtils.initSessionRepository uses: p_2 the sessions component's interface (the key it is looked up by in
// the Firebase app), i_2 its generated implementation (o: the shared session repository's provider), Y_2 that
// repository (i a flag; b() the action that the flag asks for). Nothing here implements them: the lookup fails and the
// caller swallows it.
package ha

import com.google.firebase.inject.Provider

interface p_2

interface i_2 : p_2 {
    val o: Provider<*>
}

interface Y_2 {
    val i: Boolean
    fun b()
}
