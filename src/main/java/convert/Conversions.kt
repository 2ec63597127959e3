package convert

// A stored value read back as a number: values that are not numbers give null, fractions are dropped.
fun Any.asIntOrNull(): Int? = (this as? Number)?.toInt()

fun Any.asLongOrNull(): Long? = (this as? Number)?.toLong()
