// Library names: Media3 extractor types under the short names that compiled code uses (app.handler.MultiTypeHandler's
// copy of the Matroska extractor's element handlers): ExtractorInput (t = skipFully), TrackOutput.CryptoData.
package K3

import androidx.media3.extractor.ExtractorInput

fun ExtractorInput.t(length: Int) = skipFully(length)
