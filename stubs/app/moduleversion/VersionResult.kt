// Library name: Play services' DynamiteModule.VersionPolicy.SelectionResult (localVersion, remoteVersion, selection).
package app.moduleversion

typealias VersionResult = com.google.android.gms.dynamite.DynamiteModule.VersionPolicy.SelectionResult
