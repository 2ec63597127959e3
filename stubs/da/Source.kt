// Stand-in for a library internal merged into app.window.InsetsPadder (its execute branch): da.c_2, a source
// whose d holds the n7.r_2 that retries work for it.
package da

class c_2 {
    @JvmField var d: Any? = null
}
