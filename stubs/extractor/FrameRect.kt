// Library name: extractor.FrameRect is Media3's DefaultExtractorsFactory.
package extractor

typealias FrameRect = androidx.media3.extractor.DefaultExtractorsFactory
