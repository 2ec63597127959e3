// Stand-in for Firebase Auth's internal verify-assertion request (zzajb in firebase-auth's internal package, not served): the sign-in request that a provider credential becomes.
package com.google.android.gms.internal.firebase_auth_api

class zzajb(
    @JvmField val idToken: String?,
    @JvmField val accessToken: String?,
    @JvmField val providerId: String?,
    @JvmField val authCode: String?,
    @JvmField val secret: String?,
    @JvmField val serverAuthCode: String?,
    @JvmField val tenantId: String?,
    @JvmField val pendingToken: String?,
    @JvmField val rawNonce: String?,
)
