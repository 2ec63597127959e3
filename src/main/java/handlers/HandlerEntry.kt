package handlers

import lookup.TypeHandler

/** One binding that app.status.FormParams.findBinding looks through: the handler for a type and its subtypes. */
class HandlerEntry(@JvmField val type: Class<*>, @JvmField val handler: TypeHandler)
