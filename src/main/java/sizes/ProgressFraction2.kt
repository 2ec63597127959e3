package sizes

/** A measured size with its parts: a bundle's parcel size (key, bytes) and the sizes of its entries (f_2.N). */
data class ProgressFraction2(val key: String, val size: Int, val children: List<ProgressFraction2>)
