package options

import app.dispatch3.ThunkDispatcher
import optionfiles.OptionsFile

/**
 * The signed-in login's options file: [options] opens it on first use through ThunkDispatcher kind 15, which keeps
 * one file per login id in [cache] (guarded by [lock]).
 */
class OptionsProvider {
    val options: Lazy<Any?> = lazy(ThunkDispatcher(this, 15))

    companion object {
        @JvmField val lock = Any()
        @JvmField val cache = HashMap<String, OptionsFile>()
    }
}
