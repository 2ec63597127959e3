// Library name: dispatch.E_2 is the Facebook SDK's AppEventsLogger as compiled code reaches it:
// k = activateApp(application, applicationId).
package dispatch

import android.app.Application
import com.facebook.appevents.AppEventsLogger

object E_2 {
    fun k(application: Application, applicationId: String?) = AppEventsLogger.activateApp(application, applicationId)
}
