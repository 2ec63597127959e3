package util

import androidx.compose.runtime.Composable
import app.profile.AvatarUrls
import app.ui2.StringResources
import app.ui2.getAvatarVersion

/** The avatar's upload version (the achievement share screen's AvatarImage puts it in the image's cache keys). */
@Composable
fun avatarCacheVersion(): Long = StringResources.getAvatarVersion()

/** The avatar URL with its upload version appended, as the other avatar images load it; no URL loads nothing. */
fun buildAvatarUrl(url: String?, version: Long): String? = url?.let { AvatarUrls.withVersion(it, version) }
