// Play services' module version names under the code's names. VersionProvider and VersionSource stand in for
// DynamiteModule.VersionPolicy.IVersions and VersionPolicy, whose members are renamed (an override can't go
// through an alias); VersionUtils hands on to DynamiteModule's public version lookups.
package app.beatmap

import android.content.Context
import com.google.android.gms.dynamite.DynamiteModule

/** The local and remote version of a module (IVersions). */
interface VersionProvider {
    fun resolveDefaultVersion(context: Context, tag: String): Int

    fun resolveVersion(context: Context, tag: String, default: Boolean): Int
}

/** Picks the local or the remote module (VersionPolicy.selectModule). */
interface VersionSource {
    fun checkVersionState(context: Context, moduleId: String, holder: VersionProvider): DynamiteModule.VersionPolicy.SelectionResult
}

object VersionUtils {
    fun queryLocalVersion(context: Context, tag: String): Int = DynamiteModule.getLocalVersion(context, tag)

    // The staging switch has no public form: the public lookup is the one without it.
    fun queryRemoteVersion(context: Context, tag: String, default: Boolean): Int =
        DynamiteModule.getRemoteVersion(context, tag)
}
