package app.coroutine5

/**
 * Fixing the type argument in a subclass keeps it visible at runtime despite erasure.
 */
internal class GsonTypeToken : pa.a_2<com.google.gson.p_2>()
