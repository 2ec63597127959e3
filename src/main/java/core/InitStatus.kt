package core

/**
 * Where the app's SDK start-up stands. JustFitApplication moves it to INITING before it starts the
 * work; reads of sessions, events and remote values wait for INIT_SUCCESSFUL.
 */
enum class InitStatus {
    NOT_INIT_YET,
    INITING,
    INIT_SUCCESSFUL,
    INIT_FAILED,
}
