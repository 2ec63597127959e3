package prefs

/** Something that keeps its values in its own preference store (app.billing4.PurchaseValidator's validated orders). */
interface PreferenceOwner {
    fun preferenceStore(): PreferenceStore
}
