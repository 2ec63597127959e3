package app.common

/**
 * The base that app.animation4.ContextCache extends (a cache of a context and its entries). It adds nothing that a
 * caller reads; the plainest working base.
 */
open class BaseAdapter
