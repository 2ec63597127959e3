// Library names and stand-ins: Glide's model loaders under the short names of app.handler.MultiTypeHandler.
// MultiModelLoaderFactory (a = build), ModelLoader, ModelCache; t and a_2 stand in for ModelLoaderFactory and
// AssetUriLoader.AssetFetcherFactory whose build/buildFetcher the code overrides as c/b (each hands on to them);
// b_2 builds a ResourceLoader (resources, uri loader) or an AssetUriLoader (kind, assets, fetcher factory).
package Y5

import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher
import com.bumptech.glide.load.model.AssetUriLoader
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ResourceLoader

@Suppress("UNCHECKED_CAST")
fun MultiModelLoaderFactory.a(modelClass: Class<*>, dataClass: Class<*>): ModelLoader<*, *> =
    build(modelClass as Class<Any>, dataClass as Class<Any>)

interface t : ModelLoaderFactory<Any?, Any?> {
    fun c(multiFactory: MultiModelLoaderFactory): ModelLoader<*, *>

    @Suppress("UNCHECKED_CAST")
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<Any?, Any?> = c(multiFactory) as ModelLoader<Any?, Any?>

    override fun teardown() {}
}

interface a_2 : AssetUriLoader.AssetFetcherFactory<Any?> {
    fun b(assetManager: AssetManager, assetPath: String): DataFetcher<*>

    @Suppress("UNCHECKED_CAST")
    override fun buildFetcher(assetManager: AssetManager, assetPath: String): DataFetcher<Any?> = b(assetManager, assetPath) as DataFetcher<Any?>
}

@Suppress("UNCHECKED_CAST")
fun b_2(resources: Resources, uriLoader: ModelLoader<*, *>): ModelLoader<*, *> =
    ResourceLoader(resources, uriLoader as ModelLoader<Uri, Any?>)

/** kind: the merged class's id (0: the asset loader). */
fun b_2(kind: Int, assetManager: AssetManager, factory: a_2): ModelLoader<*, *> = AssetUriLoader(assetManager, factory)
