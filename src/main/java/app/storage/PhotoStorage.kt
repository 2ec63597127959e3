package app.storage

import app.achievement.WsUserInfoStore
import java.io.File

/** Where a member's new profile photo goes (PhotoUploadJob): the avatar upload of WsUserInfoStore; "" when it failed. */
object PhotoStorage {
    fun upload(file: File): String = WsUserInfoStore.uploadAvatar(file)
}
