// Stand-ins for library internals merged into app.window.MultiHolder: n9.j_2 a visitor of the ints of a
// sequence (b(source, value), called once per value in order), n9.i_2 the sequence it visits.
package n9

interface i_2

interface j_2 {
    fun b(p0: i_2, p1: Int)
}
