package editing

/** The session store's edit (keys, writer, apply) under the sync pipeline's name. */
typealias StoreEditor = app.session.SessionEdit
