// Library names: a flag value reader of the analytics SDK (getFlagValue; MediaHelper and TrackerConfig implement it),
// and AppEventsLogger.activateApp (Facebook SDK) as FlagProvider.activate.
package dispatch

import android.app.Application
import com.facebook.appevents.AppEventsLogger

interface FlagProvider {
    fun getFlagValue(): Any?

    companion object {
        fun activate(application: Application, applicationId: String?) =
            AppEventsLogger.activateApp(application, applicationId)
    }
}
