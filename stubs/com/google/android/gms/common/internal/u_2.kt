// Library name: Play services' TelemetryData (the parcelable that app.compat.TaggedHolder's telemetry call writes).
package com.google.android.gms.common.internal

typealias u_2 = TelemetryData
