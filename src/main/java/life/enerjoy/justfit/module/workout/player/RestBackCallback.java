package life.enerjoy.justfit.module.workout.player;

import hd.m_2;

import td.l_2;

import ud.k_2;

public final class RestBackCallback extends k_2 implements l_2 {
    /**
     * This class holds no state, so a single shared instance serves every registration.
     */
    public static final RestBackCallback INSTANCE = new RestBackCallback();

    // Swallows back presses while the rest screen is shown.
    @Override
    public final Object j(Object obj) {
        return m_2.a;
    }

    public RestBackCallback() {
        super(1);
    }
}
