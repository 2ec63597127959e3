package app.util11

/** Labels of measured objects: the type and the object's identity hash (f_2.N's bundle size tree). */
object CountdownKeys {
    @JvmStatic fun keyFor(identityHash: Int, type: String): String = type + "@" + Integer.toHexString(identityHash)
}
