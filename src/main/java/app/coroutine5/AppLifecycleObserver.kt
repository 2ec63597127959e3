package app.coroutine5

import valvolix.ValvoLixChecker
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import life.enerjoy.justfit.app.JustFitApplication

internal class AppLifecycleObserver(private val application: JustFitApplication) :
    DefaultLifecycleObserver {
    override fun onStart(owner: LifecycleOwner) {
        // This runs on every start of the observed lifecycle, not only the first.
        ValvoLixChecker.realizeAgeSignal(application)
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }
}
