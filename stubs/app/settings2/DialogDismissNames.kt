// Stands in for androidx.fragment.app.DialogFragment's private dismissInternal(allowStateLoss, fromOnDismiss) under its short
// name c0, which DeleteAccountAction kind 0 (the dialog's back arrow) calls: the public dismiss of the same effect.
package app.settings2

import androidx.fragment.app.DialogFragment

fun DialogFragment.c0(allowStateLoss: Boolean, fromOnDismiss: Boolean) {
    if (allowStateLoss) dismissAllowingStateLoss() else dismiss()
}
