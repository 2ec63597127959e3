/*
 * Registers three Google API header names at class initialisation, sharing one HeaderValue.
 */
package app.firebase;

import dispatch.HeaderValue;

import app.diagnostics.AppDiagnostics;
import app.diagnostics.HeaderRegistry;

public abstract class GoogleApiHeaders {
    /**
     * Assigned in the static block, so it is not a compile-time constant and reading it triggers
     * the registrations.
     */
    public static final int value;

    static {
        value = 0;
        HeaderValue b = AppDiagnostics.pool;
        HeaderRegistry.register("x-goog-api-client", b);
        HeaderRegistry.register("google-cloud-resource-prefix", b);
        HeaderRegistry.register("x-goog-request-params", b);
    }
}
