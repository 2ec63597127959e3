// Stand-in for AnalyticsConnectorRegistrar's private component lambda (zza in the build the code was compiled
// against; lambda$getComponents$0 in the served 22.1.0): the analytics connector for a component container's
// Firebase app, context and event subscriber. TrackerConfig imports it `as AnalyticsConnectorRegistrar`.
package com.google.firebase.analytics.connector.internal

import android.content.Context
import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.connector.AnalyticsConnector
import com.google.firebase.analytics.connector.AnalyticsConnectorImpl
import com.google.firebase.components.ComponentContainer
import com.google.firebase.events.Subscriber

object AnalyticsConnectorRegistrar_2 {
    @JvmStatic
    fun zza(container: Any?): AnalyticsConnector {
        val components = container as ComponentContainer
        return AnalyticsConnectorImpl.getInstance(
            components.get(FirebaseApp::class.java),
            components.get(Context::class.java),
            components.get(Subscriber::class.java)
        )
    }
}
