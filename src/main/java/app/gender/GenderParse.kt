package app.gender

import profile.Gender

/** The gender answer from its stored name (as UserPrefs keeps it); an unknown or empty name is NotToSay. */
object Genders {
    @JvmStatic
    fun parse(name: String): Gender = Gender.entries.firstOrNull { it.name.equals(name, ignoreCase = true) } ?: Gender.NotToSay
}
