// Stand-in for Compose UI's view-translation state (the translated texts by virtual view id).
package locale

class TranslationSet {
    val translated = HashMap<Long, Any?>()
}
