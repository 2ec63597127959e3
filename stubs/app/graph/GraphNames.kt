// Library names: the Facebook SDK's staging-resource request parts under app.graph (the request's parcelable resource, FacebookSdk's application context).
package app.graph

import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor
import com.facebook.FacebookSdk
import com.facebook.GraphRequest

/** A staged image: the file or content uri as GraphRequest's parcelable resource (image/png, as the SDK stages images). */
fun StagingFile(resource: ParcelFileDescriptor) = GraphRequest.ParcelableResourceWithMimeType(resource, "image/png")

fun StagingFile(resource: Uri) = GraphRequest.ParcelableResourceWithMimeType(resource, "image/png")

object ContextHelper {
    fun applicationContext(): Context = FacebookSdk.getApplicationContext()
}
