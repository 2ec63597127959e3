package app.screens

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/** Fragment.getParentFragmentManager(): the manager that hosts the fragment. */
fun Fragment.hostManager(): FragmentManager = parentFragmentManager

/** FragmentManager.popBackStack(): closes the top screen. */
fun FragmentManager.closeScreen() = popBackStack()
