package remote

/**
 * The store of the chances that the server gave, as the bootstrap's sync finds it in a module and
 * looks a missing id up there (ServiceBootstrap: find(id)); it is the cloud chance store.
 */
typealias RemoteWorkoutStore = app.service.ServiceKeyF
