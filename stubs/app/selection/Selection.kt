// Stand-in: a selection's two ends and whether they are reversed (the end before the start), as
// app.actions.StateSetter kind 21 reads a text selection (compose-foundation's Selection, whose handlesCrossed and
// anchors it compiles to, under the app's generic name): the value it stores is the end of a reversed selection and
// the start of any other.
package app.selection

class Selection<T>(@JvmField val start: T, @JvmField val end: T, @JvmField val reversed: Boolean)
