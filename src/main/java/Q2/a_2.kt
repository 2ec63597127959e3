package Q2

import app.dialog.DialogCallback

/** hh.ComposeLambda kind 9's dialog outcome over its host (kind 29): a shown sheet is counted on the host. */
class a_2(@JvmField val host: Any?, @JvmField val kind: Int) : DialogCallback {
    override fun onSuccess() {
        (host as kf.b_2).shown++
    }

    override fun onFailure() = Unit
}
