// Stand-in for Firebase Performance Monitoring (com.google.firebase:firebase-perf, which the registry
// does not serve): a plain stand-in that records nothing and sends nothing; only the members that the
// app calls.
package com.google.firebase.perf

import com.google.firebase.Firebase

class FirebasePerformance private constructor() {
    /** Whether collection is on; the stand-in only keeps the flag. */
    private var collectionEnabled = false

    fun setPerformanceCollectionEnabled(enabled: Boolean) {
        collectionEnabled = enabled
    }

    companion object {
        private val instance = FirebasePerformance()

        @JvmStatic fun getInstance(): FirebasePerformance = instance
    }
}

/** Firebase.performance, as the KTX accessor names it. */
val Firebase.performance: FirebasePerformance get() = FirebasePerformance.getInstance()
