package app.env

/**
 * Which test-solution server the app's ts API talks to (AppSingletonFactory kind 5): the "it" server
 * when the system property "server.env" is "it", the live one otherwise.
 */
object ServerEnv {
    @JvmStatic
    fun isItServer(): Boolean = System.getProperty("server.env") == "it"
}
