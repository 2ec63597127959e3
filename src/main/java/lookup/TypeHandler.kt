package lookup

/** The handler that app.status.FormParams.findBinding gives for a class (a HandlerEntry's handler). */
interface TypeHandler
