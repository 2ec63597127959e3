package app.backend

/** The back end's Retrofit API (AutoLoginDestination kinds 27 and 28); no call of it is made yet. */
interface BackendApi
