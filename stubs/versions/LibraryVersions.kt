// Stands in for Firebase platform-info's package-private LibraryVersion and LibraryVersionComponent's extractor
// factory, as app.helpers.AppUtils' copies of LibraryVersionComponent build them: a library's name and version;
// ExtractorFactory makes it from the container's Context through the extractor (kind is the R8 class-merge tag).
package versions

import android.content.Context
import components.ComponentContainer
import components.ComponentFactory

data class LibraryVersion(val libraryName: String, val version: String)

fun interface VersionExtractor {
    fun extract(context: Context): String
}

class ExtractorFactory(val kind: Int, private val name: String, private val extractor: VersionExtractor) : ComponentFactory {
    override fun create(container: ComponentContainer): Any? =
        LibraryVersion(name, extractor.extract(container.get(Context::class.java) as Context))
}
