package app.activities2;

import androidx.lifecycle.ViewModel;

import q3.B_2;

public final class PlayerViewModel extends ViewModel {
    public B_2 player;

    @Override
    public final void e() {
        B_2 current = this.player;
        if (current != null) {
            current.F0();
        }

        B_2 again = this.player;
        if (again != null) {
            again.t0();
        }

    }
}
