// Stand-in for an Okio internal: io.peek.C_2 is the buffered source that Okio's zip reader reads an NTFS extra field's
// three timestamps from (app.app.guide.ComposeLambda3 kind 20: L() = readLongLe). No app class implements it and the
// served Okio has no class of that name.
package io.peek

interface C_2 {
    /** The next 8 bytes as a little-endian long. */
    fun L(): Long
}
