// Stand-ins for Firebase Auth's provider credentials (AuthCredential and its Google, Facebook, Twitter, GitHub, Play Games and OAuth kinds; firebase-auth is not served): the tokens each holds.
package app.auth

import com.google.android.gms.internal.firebase_auth_api.zzajb

abstract class Credential

class GoogleCredential(val idToken: String?, val accessToken: String?) : Credential()

class FacebookCredential(val accessToken: String?) : Credential()

class TwitterCredential(val accessToken: String?, val secret: String?) : Credential()

class GithubCredential(val accessToken: String?) : Credential()

class PlayGamesCredential(val serverAuthCode: String?) : Credential()

class OAuthProviderCredential(
    val providerId: String?,
    val idToken: String?,
    val accessToken: String?,
    val secret: String?,
    val pendingToken: String?,
    val rawNonce: String?,
    val cachedRequest: zzajb?,
) : Credential()
