// Library name: Kotlin's compiled string templates under strings.StringBuilders: appendAndBuild appends a number and a
// closing character and gives the string.
package strings

object StringBuilders {
    @JvmStatic
    fun appendAndBuild(builder: StringBuilder, value: Int, end: Char): String = builder.append(value).append(end).toString()
}
