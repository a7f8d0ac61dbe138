package com.h5g.math.util.beans;

/**
 * Fixes a spin for testing: its stops, the stops of each bonus spin by index (the others stay random), the
 * wheel stops by wheel index, comma-separated, in base and bonus spins, and whether the social jackpot hits.
 */
public class Gaffe {
    private int[] stops;
    private int[][] bonusStops;
    private String option, bonusOption;
    private boolean jackpot;

    public int[] getStops() {
        return stops;
    }

    public int[][] getBonusStops() {
        return bonusStops;
    }

    public String getOption() {
        return option;
    }

    public String getBonusOption() {
        return bonusOption;
    }

    public boolean isJackpot() {
        return jackpot;
    }
}
