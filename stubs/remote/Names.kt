// Library names: Play services' BaseGmsClient (getService() answers its service proxy) and a stand-in
// for its internal binder proxy (com.google.android.gms.internal.base.zaa, whose zaa/zad are protected): zaa() is a
// parcel with the interface token written, zad(code, parcel) a one-way transaction that recycles the parcel.
package remote

import android.os.IBinder
import android.os.IInterface
import android.os.Parcel

open class RemoteServiceProxy(private val remote: IBinder, private val descriptor: String) : IInterface {
    override fun asBinder(): IBinder = remote

    fun zaa(): Parcel = Parcel.obtain().also { it.writeInterfaceToken(descriptor) }

    fun zad(code: Int, parcel: Parcel) {
        try {
            remote.transact(code, parcel, null, IBinder.FLAG_ONEWAY)
        } finally {
            parcel.recycle()
        }
    }
}
