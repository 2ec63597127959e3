package app.component

/** The SDK's feature component as the sync manager holds it: a forced sync reloads its features. */
interface BaseComponent {
    fun reload()
}
