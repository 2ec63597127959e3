// Stand-in for a library internal that compiled code merged into app.window.InsetsPadder: v7.a_2, a unit of
// work with execute() (its result or null).
package v7

interface a_2 {
    fun execute(): Any?
}
