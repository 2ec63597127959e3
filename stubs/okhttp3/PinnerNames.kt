// Library name: CertificatePinner.certificateChainCleaner (internal in OkHttp 4) as an extension of the same name
// (app.compose.LambdaDispatcher2 kinds 24-25, `import okhttp3.certificateChainCleaner`).
package okhttp3

import okhttp3.internal.tls.CertificateChainCleaner

val CertificatePinner.certificateChainCleaner: CertificateChainCleaner? get() = PinnerAccess.chainCleaner(this)
