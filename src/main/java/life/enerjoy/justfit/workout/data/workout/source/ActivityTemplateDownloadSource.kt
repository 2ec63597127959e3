/*
 * Reads an activity template JSON file from the app's files folder and passes the result to the
 * LoadFinishListener given at construction. The result is null when the content cannot be read.
 * The observer fires on any change it is attached to, checks that the file exists, then calls
 * readActivityTemplate and onTemplateLoaded. The "ActivityTemplate" preferences group backs the
 * eTag property.
 */
package life.enerjoy.justfit.workout.data.workout.source

import app.util.Logger2 as AppLog
import app.preferences.createStringParam
import java.io.File
import listener.LoadFinishListener
import logging.Logger
import pa.a_2
import app.preferences.PrefsHolder
import app.preferences.SharedPrefs
import activity.template.ActivityTemplateJson
import utils.AppUtils
import com.google.gson.d
import com.google.gson.reflect.TypeToken

class ActivityTemplateDownloadSource(
    val onLoadFinish: LoadFinishListener,
    val activityTemplateUrl: String
) : PrefsHolder {

    companion object {
        fun readActivityTemplate(file: File): ActivityTemplateJson? {
            // The reader is opened before the try, so a missing file throws out of this method
            // instead of returning null. use closes the reader on both paths.
            return file.reader(Charsets.UTF_8).buffered().use {
                try {
                    val gson = AppUtils.createGsonWithAdapter(
                        ActivityTemplateJson::class.java,
                        ActivityTemplateRemoteSource.StrictDeserializer()
                    )
                    val result = gson.d(
                        it,
                        a_2<ActivityTemplateJson>(ActivityTemplateJson::class.java))
                    if (Logger.enabled) {
                        AppLog.logger.log("result: ${result}")
                    }
                    result
                } catch (e: Exception) {
                    if (Logger.enabled) {
                        AppLog.logger.log("readActivityTemplate error: ${e}")
                    }
                    null
                }
            }
        }
    }

    override fun getPrefs(): SharedPrefs = SharedPrefs["ActivityTemplate"]

    internal var downloadETag: String by createStringParam("eTag", "")

    /** Where the template is downloaded from. */
    val templateUrl: String
        get() = activityTemplateUrl

    /**
     * Told of each download state change: the downloaded template file (if there) is read again and
     * handed to the repository's listener.
     */
    val templateObserver = androidx.lifecycle.Observer<Any?> {
        // The observed value is ignored. Each change re-reads this fixed path, and the isFile
        // check keeps readActivityTemplate from being called on a missing file, so nothing is
        // reported until the file exists.
        val file = File(app.mainthread.MainThreadHelper.appContext().filesDir.absolutePath + "/config/ActivityTemplate")
        if (file.isFile) {
            onTemplateLoaded(readActivityTemplate(file))
        }
    }


    /** Hands a loaded (or unreadable: null) template to the repository's listener. */
    fun onTemplateLoaded(template: ActivityTemplateJson?) {
        onLoadFinish.onLoadFinished(template)
    }

    private val cacheLazy = lazy {
    }
}
