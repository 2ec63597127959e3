/*
 * Reacts to consent changes in one of two ways chosen by mode. Mode 0 updates the tracking consent
 * flag and, once the application is ready, starts a full user data sync on acceptance. Any other
 * mode runs a one-time setup of q6.n_2 and turns its three flags on when consent is accepted, and
 * turns them off otherwise.
 */
package app.coroutine5

import app.billing2.UserDataStore
import gdpr.ConsentState
import gdpr.ValueChangeListener
import life.enerjoy.justfit.app.JustFitApplication
import app.config4.ResourceHelper
import app.lambdas.LambdaDispatcher as SyncCallback
import app.profile.TrackingHelper

internal class ConsentListener(private val application: JustFitApplication, private val mode: Int) : ValueChangeListener {
    override fun onValueChanged(oldState: ConsentState?, newState: ConsentState?) {
        when (mode) {
            0 -> {
                // Any state other than ACCEPTED, null included, counts as not accepted.
                TrackingHelper.setGdprAccept(newState == ConsentState.ACCEPTED)
                // Before the application is ready no sync starts, so acceptance only changes the
                // tracking flag.
                if (application.ready) {
                    if (newState == ConsentState.ACCEPTED) {
                        val callback = SyncCallback(19)
                        UserDataStore.syncAll({ callback(it) }, false)
                    }
                }
                return
            }

            else -> {
                if (newState == ConsentState.ACCEPTED) {
                    // Set up the SDK with the ids from resources unless it is already initialised.
                    if (!q6.n_2.o.get()) {
                        val applicationId = ResourceHelper.getResourceString(2131952561)
                        J6.i_2.h(applicationId, "applicationId")
                        q6.n_2.d = applicationId
                        q6.n_2.f = ResourceHelper.getResourceString(2131952562)
                        q6.n_2.j(application)
                        q6.n_2.m(true)
                        q6.n_2.n(true)
                        q6.n_2.l(true)
                        dispatch.E_2.k(application, null)
                    }
                } else {
                    // Any non-accepted state, null included, turns the three flags off without
                    // checking the setup guard.
                    q6.n_2.m(false)
                    q6.n_2.n(false)
                    q6.n_2.l(false)
                }
                return
            }
        }
    }
}
