package app.preferences

import pa.a_2

/**
 * Declares nothing of its own; everything comes from a_2<Any>.
 */
internal class PlaceholderFragment : a_2<Any>()
