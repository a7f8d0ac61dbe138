package com.h5g.math;

import com.h5g.math.util.beans.SpinRecord;

import java.util.ArrayList;
import java.util.List;

/** The result of one request: the base spin first, then any bonus spins, and the social jackpot paid. */
public class EngineResponse {
    private final List<SpinRecord> spins = new ArrayList<>();
    private long jackpotWin;

    public void addSpin(SpinRecord spin) {
        spins.add(spin);
    }

    public void setJackpotWin(long jackpotWin) {
        this.jackpotWin = jackpotWin;
    }
}
