// Library name: AppEventsLogger.activateApp (Facebook SDK) as FlagProvider.activate.
package dispatch

import android.app.Application
import com.facebook.appevents.AppEventsLogger

object FlagProvider {
    fun activate(application: Application, applicationId: String?) =
        AppEventsLogger.activateApp(application, applicationId)
}
