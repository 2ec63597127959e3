package mapping

/** One mapping that app.status.FormParams.findAssignable looks through: a class and the class it maps to. */
class ClassMapping(@JvmField val fromClass: Class<*>, @JvmField val toClass: Class<*>)
