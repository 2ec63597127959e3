// Library name: Okio's Buffer under the name that app.network3.AnalyticsParamsInterceptor imports (its request body is written into it).
package io.peek

typealias Buffer2 = okio.Buffer
