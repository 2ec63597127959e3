/*
 * Packs many small no-argument providers into one function object, where an integer fixed at
 * construction picks the cast and action applied to the single stored receiver. Most cases run a
 * stored lambda and cast its result to ViewModelStoreOwner. Others return a stored fragment, read
 * a Compose state as a Float, build datastore or input objects, or run cleanup such as disposing a
 * handle or removing a file path from a shared registry. The receiver's real type must match the
 * case, because each branch casts it with as and a mismatch throws ClassCastException.
 */
package app.ui.lambda

import androidx.lifecycle.*

import android.os.Trace
import android.view.View
import android.view.inputmethod.BaseInputConnection
import android.view.inputmethod.InputMethodManager
import app.datastore.DataStoreRegistryFactory
import app.ime.ImeController
import app.layout.PositionedDispatcher
import androidx.compose.runtime.State as ValueState
import app.storage.FileDataStore
import app.text.TextInputHost
import java.io.File
import kotlin.jvm.internal.Lambda
import life.enerjoy.justfit.feature.myplan.MyPlanSettingFragment
import life.enerjoy.justfit.module.ratealert.RateAlertFragment
import life.enerjoy.justfit.lanvafen.guide.WSGuideFragment
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import kotlinx.coroutines.DisposableHandle

/** Several provider lambdas in one class; [caseIndex] picks the one applied to [receiver]. */
class ViewProviderLambda(
    @JvmField val receiver: Any?,
    @JvmField val caseIndex: Int
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Nothing is cached, so each call repeats its branch's work and a lambda receiver runs again
     * every time.
     */
    override fun invoke(): Any? {
        when (this.caseIndex) {
            0 -> {
                return (this.receiver as DataStoreRegistryFactory).create()
            }

            1 -> {
                // Cases 1-3, 5-7, 13 and 19-26 are identical: they run the stored lambda and
                // require its result to be a ViewModelStoreOwner.
                return (this.receiver as () -> Any?).invoke() as ViewModelStoreOwner
            }

            2 -> {
                return (this.receiver as () -> Any?).invoke() as ViewModelStoreOwner
            }

            3 -> {
                return (this.receiver as () -> Any?).invoke() as ViewModelStoreOwner
            }

            4 -> {
                // Any numeric state works, e.g. an Int state holding 3 yields 3.0f; a null value
                // fails the Number cast.
                return ((this.receiver as ValueState<*>).value as Number).toFloat()
            }

            5 -> {
                return (this.receiver as () -> Any?).invoke() as ViewModelStoreOwner
            }

            6 -> {
                return (this.receiver as () -> Any?).invoke() as ViewModelStoreOwner
            }

            7 -> {
                return (this.receiver as () -> Any?).invoke() as ViewModelStoreOwner
            }

            8 -> {
                val dispatcher = this.receiver as PositionedDispatcher
                // Clearing the pending marker before dispatching means a new dispatch requested
                // during dispatch() is kept rather than wiped afterwards.
                dispatcher.pendingDispatch = null
                // The finally block keeps beginSection and endSection paired even if dispatch
                // throws, since trace sections must stay balanced on the thread.
                Trace.beginSection("OnPositionedDispatch")
                try {
                    dispatcher.dispatch()
                } finally {
                    Trace.endSection()
                }
                return Unit
            }

            9 -> {
                return this.receiver as Fragment
            }

            10 -> {
                // Cases 10, 17 and 28 call another instance of this class, so that inner
                // instance's case index decides what is produced before the cast.
                return (this.receiver as ViewProviderLambda).invoke() as ViewModelStoreOwner
            }

            11 -> {
                val file = this.receiver as File
                // The removal holds the shared lock, and the file's absolute path is the key in
                // the active-files registry.
                synchronized(FileDataStore.activeFilesLock) {
                    FileDataStore.activeFiles.remove(file.absolutePath)
                }
                return Unit
            }

            12 -> {
                (this.receiver as DisposableHandle).dispose()
                return Unit
            }

            13 -> {
                return (this.receiver as () -> Any?).invoke() as ViewModelStoreOwner
            }

            14 -> {
                // Gets the input method service through the context of the controller's view; view
                // must be a View or the cast fails.
                return ((this.receiver as ImeController).view as View).context
                    .getSystemService("input_method") as InputMethodManager
            }

            15 -> {
                // Passing false tells BaseInputConnection the target view is not a full editor.
                return BaseInputConnection((this.receiver as TextInputHost).view, false)
            }

            16 -> {
                return this.receiver as WSGuideFragment
            }

            17 -> {
                return (this.receiver as ViewProviderLambda).invoke() as ViewModelStoreOwner
            }

            18 -> {
                val file = (this.receiver as () -> Any?).invoke() as File
                // Only the preferences_pb extension passes, e.g. settings.preferences_pb is
                // accepted while settings.pb throws IllegalStateException with the message below.
                check(file.extension == "preferences_pb") {
                    "File extension for file: $file does not match required extension for Preferences file: preferences_pb"
                }
                // absoluteFile resolves a relative path against the working directory before it is
                // returned.
                return file.absoluteFile
            }

            19 -> {
                return (this.receiver as () -> Any?).invoke() as ViewModelStoreOwner
            }

            20 -> {
                return (this.receiver as () -> Any?).invoke() as ViewModelStoreOwner
            }

            21 -> {
                return (this.receiver as () -> Any?).invoke() as ViewModelStoreOwner
            }

            22 -> {
                return (this.receiver as () -> Any?).invoke() as ViewModelStoreOwner
            }

            23 -> {
                return (this.receiver as () -> Any?).invoke() as ViewModelStoreOwner
            }

            24 -> {
                return (this.receiver as () -> Any?).invoke() as ViewModelStoreOwner
            }

            25 -> {
                return (this.receiver as () -> Any?).invoke() as ViewModelStoreOwner
            }

            26 -> {
                return (this.receiver as () -> Any?).invoke() as ViewModelStoreOwner
            }

            27 -> {
                return this.receiver as MyPlanSettingFragment
            }

            28 -> {
                return (this.receiver as ViewProviderLambda).invoke() as ViewModelStoreOwner
            }

            else -> {
                // Any index above 28, or a negative one, lands here and expects a
                // RateAlertFragment.
                return this.receiver as RateAlertFragment
            }
        }
    }
}
