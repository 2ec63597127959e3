/*
 * ContentObserver with two roles, chosen by the constructor. Kind 0 serves a ScreenshotDetector:
 * on each change it queries the newest image by date added, then posts, delays or cancels the
 * detector's scan task depending on that image's path and timestamps. Kind 1 reacts to a change by
 * posting a delayed runnable to a RotationMonitor when auto-rotate is on, or by disabling its
 * rotation listener when it is off. Kind 1 never sets owner in its constructor, so it ignores
 * changes until owner is assigned from outside.
 */
package app.compose3

import android.content.ContentResolver
import android.database.ContentObserver
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.provider.MediaStore
import android.text.TextUtils
import app.workout.review.DelayedRunnable
import app.workout.review.RotationListener
import monitor.RotationMonitor

internal class ScreenshotObserver : ContentObserver {
    val kind: Int
    var owner: Any? = null
    val source:Any

    /**
     * A null handler makes onChange run on a binder thread, so the work here is moved to the main
     * thread through the detector's handler.
     */
    constructor(detector: ScreenshotDetector, uri: Uri) : super(null) {
        this.kind = 0
        this.owner = detector
        this.source = uri
    }

    constructor(handler: Handler, contentResolver: ContentResolver) : super(handler) {
        this.kind = 1
        this.source = contentResolver
    }

    override fun onChange(selfChange: Boolean) {
        when(kind)
        {
            0->{
                var item: ScreenshotDetector
                super.onChange(selfChange)
                item= owner as ScreenshotDetector
                // With no callback set, changes are ignored and no query runs.
                if (item.callback != null) {
                    val data = source as Uri
                    val task = item.scanTask
                    var handler = item.handler
                    var cursor: Cursor? = null
                    try {
                        // The bundle asks for a single row, newest DATE_ADDED first, so only the
                        // latest image is read.
                        var bundle = Bundle().apply {
                            putInt(
                                ContentResolver.QUERY_ARG_SORT_DIRECTION,
                                ContentResolver.QUERY_SORT_DIRECTION_DESCENDING
                            )
                            putStringArray(
                                ContentResolver.QUERY_ARG_SORT_COLUMNS,
                                arrayOf(MediaStore.Images.Media.DATE_ADDED)
                            )
                            putInt(ContentResolver.QUERY_ARG_OFFSET, 0)
                            putInt(ContentResolver.QUERY_ARG_LIMIT, 1)
                        }
                        cursor = item.contentResolver.query(
                            data,
                            ScreenshotDetector.PROJECTION_COLUMNS, bundle, null
                        )
                        if (cursor != null && cursor!!.moveToFirst()) {
                            val dataIndex =
                                cursor!!.getColumnIndex(ScreenshotDetector.PROJECTION_COLUMNS[0])
                            val takenIndex =
                                cursor!!.getColumnIndex(ScreenshotDetector.PROJECTION_COLUMNS[1])
                            val addedIndex =
                                cursor!!.getColumnIndex(ScreenshotDetector.PROJECTION_COLUMNS[2])
                            val str = cursor!!.getString(dataIndex)
                            val n = cursor!!.getLong(takenIndex)
                            val stamp = cursor!!.getLong(addedIndex)
                            if (str.length > 0) {
                                // If the path is the same as last time and DATE_TAKEN is less than
                                // 7200 behind currentTimeMillis, the task is pushed back 500 ms.
                                // Repeated notifications for one image then collapse into one run.
                                if (TextUtils.equals(item.lastPath, str)) {
                                    if (System.currentTimeMillis() - n < 7200) {
                                        handler?.removeCallbacks(task)
                                        handler?.postDelayed(task, 500)
                                    }
                                } else if (n == 0L || n == stamp * 1000) {
                                    handler?.removeCallbacks(task)
                                } else if (ScreenshotDetector.isScreenshotName(str)) {
                                    handler?.removeCallbacks(task)
                                    item.lastPath = str
                                    handler?.postDelayed(task, 500)
                                }
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    } finally {
                        if ((cursor != null) && !cursor!!.isClosed) {
                            cursor!!.close()
                        }
                    }
                }
                return
            }
            1->{
                var rotationListener: RotationListener
                super.onChange(selfChange)
                var placholder=owner as RotationMonitor?
                if (placholder != null) {
                    // With auto-rotate on, a DelayedRunnable with code 1 is posted 500 ms later on
                    // the monitor's handler. With it off, the rotation listener is disabled at
                    // once.
                    if (placholder.isAutoRotateEnabled()) {
                        placholder.handler.postDelayed(
                            DelayedRunnable(
                                placholder,
                                1
                            ), 500
                        )
                    } else {
                        rotationListener = placholder.rotationListener
                        rotationListener.disable()
                    }
                }
                return

            }
        }
    }
}
