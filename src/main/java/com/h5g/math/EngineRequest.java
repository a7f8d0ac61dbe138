package com.h5g.math;

import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.Gaffe;
import com.h5g.math.util.beans.ProgressiveConfig;

/** One spin request from the game server; the gaffe is null when the spin is not gaffed. */
public class EngineRequest {
    private Bet bet;
    private Gaffe gaffe;
    private ProgressiveConfig progressiveConfig;

    public Bet getBet() {
        return bet;
    }

    public Gaffe getGaffe() {
        return gaffe;
    }

    public ProgressiveConfig getProgressiveConfig() {
        return progressiveConfig;
    }
}
