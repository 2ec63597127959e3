package app.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** androidx Fragment (FragmentBackCallback type 5: the wait-retain page closes itself on back). */
typealias HostFragment = Fragment

/** Fragment.getParentFragmentManager(): the manager that hosts the fragment. */
fun Fragment.hostManager(): FragmentManager = parentFragmentManager

/** FragmentManager.popBackStack(): closes the top screen. */
fun FragmentManager.closeScreen() = popBackStack()
