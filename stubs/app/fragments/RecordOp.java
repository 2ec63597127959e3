// Stands in for androidx.fragment's BackStackRecord op (FragmentTransaction.Op, package-private): the fragment it acts on.
package app.fragments;

import androidx.fragment.app.Fragment;

public class RecordOp {
    public final int cmd;
    public final Fragment fragment;

    public RecordOp(int cmd, Fragment fragment) {
        this.cmd = cmd;
        this.fragment = fragment;
    }
}
