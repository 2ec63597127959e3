/*
 * File helpers that catch exceptions and log failures under one tag when logging is on. Deleting
 * touches only regular files, creating leaves an empty file or directory at the path, and renaming
 * first clears any existing target; each reports failure by logging, null or false rather than
 * throwing.
 */
package app.util

import java.io.File
import app.config3.TagLogger
import logging.logd

object FileUtils {
    
    fun deleteFile(path: String) {
        // An empty path is skipped without a log line.
        if (path.isEmpty()) {
            return
        }
        try {
            val f = File(path)
            // A directory at the path is not deleted; it is logged as missing.
            if (f.isFile && f.exists()) {
                if (!f.delete()) {
                    if (TagLogger.enabled) logd(AppLog.LOG_PRINT_TAG, "file delete fail")
                }
            } else {
                if (TagLogger.enabled) logd(AppLog.LOG_PRINT_TAG, "file doesn't exist")
            }
        } catch (e: Exception) {
            if (TagLogger.enabled) logd(AppLog.LOG_PRINT_TAG, "delete file failed")
        }
    }

    fun createFile(path: String): File? {
        try {
            val f = File(path)
            // An existing file is recreated empty and an existing directory is replaced by an
            // empty one, so earlier contents are lost.
            if (f.exists()) {
                if (f.isFile) {
                    f.delete()
                    f.createNewFile()
                } else if (f.isDirectory) {
                    f.deleteRecursively()
                    f.mkdirs()
                }
            } else {
                // Parents come from the text before the last '/': "a/b/c.txt" creates "a/b" first,
                // while "c.txt" yields an empty string and skips mkdirs.
                val dirs = path.substringBeforeLast('/', "")
                val dir = File(dirs)
                if (dirs.isNotEmpty()) dir.mkdirs()
                f.createNewFile()
            }
            // The File is returned even when createNewFile or mkdirs reported false; only an
            // exception gives null.
            return f
        } catch (e: Exception) {
            if (TagLogger.enabled) logd(AppLog.LOG_PRINT_TAG, "create file fail")
        }
        return null
    }

    /**
     * Renames the file at oldFilePath to newFilePath, removing an existing target first.
     * @return whether the rename succeeded
     */
    fun renameFile(oldFilePath: String, newFilePath: String): Boolean {
        try {
            val oldFile = File(oldFilePath)
            if (oldFile.exists()) {
                val newFile = File(newFilePath)
                // An existing target, file or whole directory tree, is removed first; if that
                // removal fails the method returns false and the source is untouched.
                if (newFile.exists()) {
                    if (newFile.isDirectory) {
                        if (!newFile.deleteRecursively()) {
                            if (TagLogger.enabled) logd(AppLog.LOG_PRINT_TAG, "delete directory failed")
                            return false
                        }
                    } else if (!newFile.delete()) {
                        if (TagLogger.enabled) logd(AppLog.LOG_PRINT_TAG, "delete file failed")
                        return false
                    }
                }
                return oldFile.renameTo(newFile)
            } else {
                if (TagLogger.enabled) logd(AppLog.LOG_PRINT_TAG, "rename file failed")
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (TagLogger.enabled) logd(AppLog.LOG_PRINT_TAG, "rename file failed")
        }
        return false
    }
}
