// Library name: FirebasePerformance.setPerformanceCollectionEnabled as compiled code reaches it (register).
package com.google.firebase.perf

fun FirebasePerformance.register(enabled: Boolean) = setPerformanceCollectionEnabled(enabled)
