// Stand-in: Play services' RemoteCall under its short name, with nullable arguments as the merged code overrides it
// (accept(client, completion)); the served RemoteCall<T, U> takes non-null ones, and both forms can't share one class.
package com.google.android.gms.common.api.internal

interface u_2 {
    fun accept(client: Any?, completion: Any?)
}
