package com.h5g.math.util.beans.outcome;

/** A win of a spin: the credits it pays and the free spins it awards. */
public class Outcome {
    private long creditsValue;
    private int spinsWon;

    public void setCreditsValue(long creditsValue) {
        this.creditsValue = creditsValue;
    }

    public int getSpinsWon() {
        return spinsWon;
    }

    public void setSpinsWon(int spinsWon) {
        this.spinsWon = spinsWon;
    }
}
