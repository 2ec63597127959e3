package config

/** The build's switches as the downloader reads them: debug is the build's DEBUG flag. */
object Config {
    val debug: Boolean get() = life.enerjoy.justfit.BuildConfig.DEBUG
}
