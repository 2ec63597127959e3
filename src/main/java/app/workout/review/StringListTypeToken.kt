package app.workout.review

import app.json.GenericTypeHolder

/**
 * Fixes the type argument to List<String>. A superclass's type argument stays readable at runtime
 * through reflection.
 */
class StringListTypeToken : GenericTypeHolder<List<String>>()
