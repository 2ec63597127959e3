// Stand-in for androidx.sqlite's framework open helper's DBRefHolder (internal): the one database wrapper that
// WorkoutComposables.wrapDatabase (a copy of the helper's getWrappedDb) keeps.
package refs

class RefHolder {
    @JvmField var ref: Any? = null
}
