package Ha

/**
 * A map's builder as MultiTypeHandler's kind-19 constructor takes it: a holds the entries put so
 * far (the handler keeps an unmodifiable copy). Nothing else names the type.
 */
class MapBuilder {
    @JvmField
    val a: MutableMap<Any?, Any?> = LinkedHashMap()
}
