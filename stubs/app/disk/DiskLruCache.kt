// Stands in for Coil's internal DiskLruCache (coil.disk, not public) as its cleanup job (app.ui.selection.TextActionCoroutine
// kind 6) reaches it: the open/closed flags, the journal that lists the cached files, its writer and the failure flags.
package app.disk

import java.io.File
import okio.BufferedSink
import okio.appendingSink
import okio.buffer
import okio.sink

class DiskLruCache(@JvmField val directory: File, @JvmField val maxSize: Long) {
    @JvmField var initialized = false
    @JvmField var closed = false
    @JvmField var mostRecentRebuildFailed = false
    @JvmField var mostRecentTrimFailed = false

    /** Journal lines written since the journal was last rewritten. */
    @JvmField var operationsSinceRebuild = 0
    @JvmField var journalWriter: BufferedSink? = null

    private val journalFile: File get() = File(directory, "journal")

    private fun cachedFiles(): List<File> =
        directory.listFiles()?.filter { it.isFile && it.name != "journal" }?.sortedBy { it.lastModified() } ?: emptyList()

    /** Drops the least recently written files while the cache holds more than [maxSize] bytes. */
    fun processJournal() {
        var size = cachedFiles().sumOf { it.length() }
        for (file in cachedFiles()) {
            if (size <= maxSize) break
            size -= file.length()
            if (file.delete()) {
                journalWriter?.writeUtf8("REMOVE ${file.name}\n")
                operationsSinceRebuild++
            }
        }
        journalWriter?.flush()
    }

    /** Rewrites the journal with one line per cached file and appends to it from then on. */
    fun rebuildJournal() {
        journalWriter?.close()
        directory.mkdirs()
        journalFile.sink().buffer().use { sink ->
            for (file in cachedFiles()) sink.writeUtf8("CLEAN ${file.name}\n")
        }
        journalWriter = journalFile.appendingSink().buffer()
        operationsSinceRebuild = 0
    }
}
