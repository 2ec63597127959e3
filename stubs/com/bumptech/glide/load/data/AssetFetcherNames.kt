// Library names: Glide's DataFetcher and asset-path fetcher (i_2(assets, path, kind): kind is the merged class's
// id; 1, the only one the code passes, is the InputStream fetcher StreamAssetPathFetcher).
package com.bumptech.glide.load.data

import android.content.res.AssetManager

fun i_2(assetManager: AssetManager, assetPath: String, kind: Int): DataFetcher<*> = StreamAssetPathFetcher(assetManager, assetPath)
