// Stand-ins for the Compose runtime's change-list internals as app.compose.LambdaDispatcher2 kinds 7 and 8 read them:
// a_2 a change list (the operations recorded for later), K_2 the source locations kept per line (i(line) those of a
// line, none until some are kept).
package N0

class a_2 {
    @JvmField val operations = ArrayList<Any?>()
}

class K_2 {
    private val byLine = HashMap<Any?, List<Any?>>()

    fun put(line: Any?, locations: List<Any?>) {
        byLine[line] = locations
    }

    fun i(line: Any?): List<Any?> = byLine[line] ?: emptyList()
}
