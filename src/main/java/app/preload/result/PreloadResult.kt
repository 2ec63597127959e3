package app.preload.result

/** One source's preload result, under the key of the source it was started for. */
class PreloadResult(private val name: String) {
    fun key(): String = name
}
