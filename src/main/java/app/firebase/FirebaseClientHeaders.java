/*
 * Registers three Firebase client header names once at class initialisation, each bound to the
 * same shared HeaderValue.
 */
package app.firebase;

import dispatch.HeaderValue;

import app.diagnostics.AppDiagnostics;
import app.diagnostics.HeaderRegistry;

public final class FirebaseClientHeaders {
    static {
        HeaderValue b = AppDiagnostics.pool;
        HeaderRegistry.register("x-firebase-client-log-type", b);
        HeaderRegistry.register("x-firebase-client", b);
        HeaderRegistry.register("x-firebase-gmpid", b);
    }
}
