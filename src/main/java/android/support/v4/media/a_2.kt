package android.support.v4.media

import fr.ConsentState
import fr.KeyValueStore
import fr.Profile

/** The test-solution SDK's profile storage under its short name (TestSolution's profile entry, ApplyProfileTask): the god id and the consent in [store]. */
class a_2(private val store: KeyValueStore) {
    fun load(): Profile = Profile(
        store.get(String::class.java, "id_god") as String?,
        (store.get(String::class.java, "consent") as String?)?.let { name -> ConsentState.entries.firstOrNull { it.name == name } }
            ?: ConsentState.UNKNOWN,
    )

    fun save(profile: Profile) {
        store.put(profile.godId, "id_god")
        store.put(profile.consentState.name, "consent")
    }
}
