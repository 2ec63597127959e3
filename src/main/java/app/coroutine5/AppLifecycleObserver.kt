package app.coroutine5

import valvolix.ValvoLixChecker
import app.handler.MultiTypeHandler
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import life.enerjoy.justfit.app.JustFitApplication

internal class AppLifecycleObserver(private val application: JustFitApplication) :
    DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        // This runs on every start of the observed lifecycle, not only the first.
        ValvoLixChecker.realizeAgeSignal(application)
        // The app's start-up work (upgrade config, rights, boost prefetch, data sync) on each return to the foreground
        MultiTypeHandler(application, 1).initializeApp()
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
