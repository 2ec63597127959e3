package restore

import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/**
 * A subscribe page's purchase-restore state (app.subscribe2.SwitchFunction1 kinds 0 and 27-29): restoring is true
 * while a restore runs, so the page shows it as loading; the restore result clears it.
 */
class RestoreViewModel : ViewModel() {
    val restoring = RestoringFlag()

    /** The restoring flag; update sets it at once on the main thread and posts it from any other. */
    class RestoringFlag : MutableLiveData<Boolean>(false) {
        fun update(restoring: Boolean) {
            if (Looper.myLooper() == Looper.getMainLooper()) value = restoring else postValue(restoring)
        }
    }
}
