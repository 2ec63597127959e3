// Library name: OkHttp's CertificatePinner.certificateChainCleaner (Kotlin-internal in OkHttp 4) under its JVM name, for
// the pinner's chain checks merged into app.compose.LambdaDispatcher2 (kinds 24, 25).
package okhttp3;

import okhttp3.internal.tls.CertificateChainCleaner;

public final class PinnerAccess {
    private PinnerAccess() {}

    public static CertificateChainCleaner chainCleaner(CertificatePinner pinner) {
        return pinner.getCertificateChainCleaner$okhttp();
    }
}
