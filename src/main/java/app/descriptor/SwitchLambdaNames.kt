package app.descriptor

// SwitchLambda kind 13 (nothing constructs it) hands a workout set's actions on through the collections' short name E.
// asSequence, as a set's actions are handed to a sequence's flatMap.
fun <T> List<T>.E(): Sequence<T> = asSequence()
