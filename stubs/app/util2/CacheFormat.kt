package app.util2

// Lottie's network cache file kinds (JSON, ZIP, GZIP with their `extension`): TaggedWrapper's
// cacheFileName/findCachedFile are Lottie's NetworkCache under other names.
typealias CacheFormat = com.airbnb.lottie.network.FileExtension
