package app.fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import android.view.View

/** A new BackStackRecord of the manager: FragmentManager.beginTransaction(). */
fun BackStackRecord(manager: FragmentManager): FragmentTransaction = manager.beginTransaction()

private val transitioning = java.util.WeakHashMap<Fragment, Boolean>()

/** Fragment's mTransitioning (internal): set while a predictive back runs on it. */
var Fragment.j0_3: Boolean
    get() = transitioning[this] ?: false
    set(value) { transitioning[this] = value }

/** Fragment's mView. */
val Fragment.E0: View? get() = view
