// Library names: Media3 extractor types under the short names that compiled code uses (app.handler.MultiTypeHandler's
// copy of the Matroska extractor's element handlers): p_2 = ExtractorInput (t = skipFully), I = TrackOutput.CryptoData.
package K3

import androidx.media3.extractor.ExtractorInput

typealias p_2 = ExtractorInput
typealias I = androidx.media3.extractor.TrackOutput.CryptoData

fun ExtractorInput.t(length: Int) = skipFully(length)

/** m_2 = DefaultExtractorsFactory (app.di.ProviderFactory's media source kind). */
typealias m_2 = androidx.media3.extractor.DefaultExtractorsFactory
