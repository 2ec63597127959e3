package lifecycle.viewmodel.creation

/**
 * An opaque map of additional options available to a {@link Factory#create } call.
 * <p>
 * Some factories may rely on the extras to provide required creation arguments where as
 * others may use extras to provide optional information or configure a/some aspects of their
 * creation. It's up to the author of the {@link Factory#create } to specify what keys are
 * available and whether their arguments are required or optional.
 */
abstract class CreationExtras internal constructor() {
    /**
     * Map underlying the storage of entries backing the [CreationExtras] implementation.
     */
    val extras: MutableMap<AutoLoginDestination, Any?> = mutableMapOf()

    /**
     * Get values for created viewModel.
     * This function allows to extract optionally passed information to a [Factory.create] call.
     *
     * @param [key] an unique key that identifies the value you are looking for.
     *
     * @return a value from the extras [Map] by this [key]
     */
    abstract operator fun get(key: AutoLoginDestination): Any?

    final override fun equals(other: Any?): Boolean = other is CreationExtras && extras == other.extras

    /**
     * Hashes only the map, in step with equals, so extras holding the same entries hash alike
     * whatever their concrete subclass.
     */
    final override fun hashCode(): Int = extras.hashCode()

    /**
     * Prints the entries so two extras can be compared by their contents.
     */
    final override fun toString(): String = "CreationExtras(extras=$extras)"
}
