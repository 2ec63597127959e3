package storage

/** The session store edit's writer (write(value, key)) under the sync pipeline's name. */
typealias ValueWriter = Storage
