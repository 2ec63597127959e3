// Stand-ins for library internals merged into app.window.InsetsPadder (its execute branch): n7.j_2 the
// context of a piece of work, n7.r_2 what runs it again (h0(context, attempt, flag)).
package n7

open class j_2

interface r_2 {
    fun h0(context: j_2, attempt: Int, flag: Boolean)
}
