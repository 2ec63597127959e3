// Stands in for the HTTP disk cache's DiskLruCache (library internal): Y is its hasJournalErrors flag, which the
// journal writer's failure callback sets (CallbackDispatcher kind 18).
package k5

class d_2 {
    @JvmField var Y: Boolean = false
}
