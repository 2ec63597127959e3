// Stands in for androidx.fragment's FragmentManager.OnBackStackChangedListener with the predictive-back start call.
package app.fragments;

import androidx.fragment.app.Fragment;

public interface BackStackListener {
    void onStarted(Fragment fragment, boolean pop);
}
